/*
 * Presenter contract for the VIP grade screen; it declares no methods of its own.
 */
package com.garvoto.chatroom28.mine.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface VipGradePresenter extends IBasePresenter {
}
