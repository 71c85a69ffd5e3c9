/*
 * Declares a single account lookup that reports through a callback and returns a cancellable
 * Subscription.
 */
package com.garvoto.chatroom28.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface SplashModule {

    Subscription getUserInfo(IBaseRequestCallBack iBaseRequestCallBack);
}
