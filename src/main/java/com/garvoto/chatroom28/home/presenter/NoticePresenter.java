/*
 * Notice screen presenter contract that adds nothing beyond IBasePresenter.
 */
package com.garvoto.chatroom28.home.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface NoticePresenter extends IBasePresenter {
}
