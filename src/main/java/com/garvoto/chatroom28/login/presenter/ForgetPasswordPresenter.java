/*
 * Presenter contract for the forgotten-password screen: requesting a verification code and
 * submitting the password reset.
 */
package com.garvoto.chatroom28.login.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface ForgetPasswordPresenter extends IBasePresenter {

    /**
     * 获取验证码
     */
    void getVerificationCode();

    /**
     * 重置密码
     */
    void resetPassword();
}
