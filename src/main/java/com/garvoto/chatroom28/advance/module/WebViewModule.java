/*
 * Same contract as WebViewMiddleModule; its implementation tags results with
 * RequestCode_initMyInfoInner instead.
 */
package com.garvoto.chatroom28.advance.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface WebViewModule {
    Subscription initMyInfo(IBaseRequestCallBack callBack);
}
