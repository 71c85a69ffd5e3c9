/*
 * Contract for loading the VIP record list through a callback, with a cancellable Subscription.
 */
package com.garvoto.chatroom28.mine.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface VipDetailsModule {

    /**
     * 获取VIP明细list
     */
    Subscription getVipDetailsList(IBaseRequestCallBack iBaseRequestCallBack);
}
