/*
 * Declares the splash presenter's single request for the current user's info.
 */
package com.garvoto.chatroom28.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface SplashPresenter extends IBasePresenter {
     void getUserInfo();
}
