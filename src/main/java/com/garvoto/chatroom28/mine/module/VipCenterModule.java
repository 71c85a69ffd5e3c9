/*
 * Contract for the VIP centre: redeem a validation code and load the account info the page shows.
 * Both return a cancellable Subscription and answer through the callback.
 */
package com.garvoto.chatroom28.mine.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface VipCenterModule {

    /**
     * 兑换激活码
     */
    Subscription payAuth(String validateCode, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 获取账户信息
     */
    Subscription initPayAuth(IBaseRequestCallBack iBaseRequestCallBack);

}
