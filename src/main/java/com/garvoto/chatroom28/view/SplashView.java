/*
 * Splash screen callbacks for whether loading user info succeeded or failed.
 */
package com.garvoto.chatroom28.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

/**
 * @description:闪屏界面的View
 */
public interface SplashView extends IBaseView {

    void getUserInfoSuccess();
    void getUserInfoError();
}
