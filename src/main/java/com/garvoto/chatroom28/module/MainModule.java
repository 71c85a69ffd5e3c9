/*
 * Declares three network calls, each reporting through the given callback and returning a
 * Subscription the caller can unsubscribe to cancel.
 */
package com.garvoto.chatroom28.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MainModule {

    Subscription getAccountInfo(IBaseRequestCallBack iBaseRequestCallBack);

    Subscription getNewestVersion(IBaseRequestCallBack iBaseRequestCallBack);

    Subscription popNoticeWindow(IBaseRequestCallBack iBaseRequestCallBack);

}
