/*
 * Requests one page of the message list, delivering the result through the given callback.
 */
package com.garvoto.chatroom28.home.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface MessageFragModule {

    Subscription getMessageFragList(String currentPage, String pageSize, IBaseRequestCallBack iBaseRequestCallBack);
}
