/*
 * Contract for requesting one page of integral records; the result arrives through the callback,
 * and the returned Subscription cancels it.
 */
package com.garvoto.chatroom28.mine.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface IntegralDetailsModule {

    /**
     * 获取积分明细list
     */
    Subscription getIntegralDetailsList(String currentPage, String pageSize, IBaseRequestCallBack iBaseRequestCallBack);
}
