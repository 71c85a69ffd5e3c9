/*
 * Adds no methods to IBasePresenter; GoToPayPresenterImpl implements it.
 */
package com.garvoto.chatroom28.advance.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface GoToPayPresenter extends IBasePresenter {
}
