/*
 * Declares the requests behind registration and password reset: sending a verification code to a
 * phone, registering with phone, code and password, and resetting a password with the same three
 * values.
 */
package com.garvoto.chatroom28.login.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface RegisterModule {
    /**
     * 获取验证码
     */
    Subscription getVerificationCode(String phone, IBaseRequestCallBack back);

    /**
     * 注册
     */
    Subscription register(String phone, String verificationCode, String password, IBaseRequestCallBack back);

    /**
     * 重置密码
     */
    Subscription resetPassword(String phone, String verificationCode, String password, IBaseRequestCallBack back);
}
