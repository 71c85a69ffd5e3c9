/*
 * Declares the three login requests: phone and password, WeChat, and QQ. Each one reports through
 * the given callback and returns the subscription of the running request.
 */
package com.garvoto.chatroom28.login.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface LoginModule {
    /**
     * 登录
     */
    Subscription login(String phone, String password, IBaseRequestCallBack back);

    /**
     * 微信登录
     */
    Subscription wxLogin(String openId, String imgUrl, String name, IBaseRequestCallBack back);

    /**
     * QQ登陆
     */
    Subscription qqLogin(String openId, String imgUrl, String name, IBaseRequestCallBack back);
}
