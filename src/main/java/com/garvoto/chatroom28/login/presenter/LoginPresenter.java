/*
 * Presenter contract for the login screen: phone-and-password login plus WeChat and QQ login.
 */
package com.garvoto.chatroom28.login.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface LoginPresenter extends IBasePresenter{

    /**
     * 登录
     */
    void login();

    /**
     * 微信登录
     */
    void wxLogin();

    /**
     * QQ登陆
     */
    void qqLogin();
}
