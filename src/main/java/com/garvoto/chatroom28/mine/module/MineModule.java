/*
 * Contract for the requests on the "mine" screen: load its account info and sign in.
 */
package com.garvoto.chatroom28.mine.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MineModule {


    /**
     * 初始化我的页面账户信息
     */
    Subscription initMine(IBaseRequestCallBack iBaseRequestCallBack);


    /**
     * 签到
     */
    Subscription doSignIn(IBaseRequestCallBack iBaseRequestCallBack);
}
