/*
 * Presenter contract for the register screen: requesting a verification code and registering.
 */
package com.garvoto.chatroom28.login.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface RegisterPresenter extends IBasePresenter {

    /**
     * 获取验证码
     */
    void getVerificationCode();

    /**
     * 注册
     */
    void register();
}
