/*
 * Receives each request's outcome: two success forms, the second adding a cache flag, and one
 * error form carrying a message.
 */
package com.garvoto.chinesetoughguybaseproject.base;

import com.google.gson.JsonObject;

/**
 * 网络请求回调; requestCode 标明是哪个请求
 */
public interface IBaseRequestCallBack {

    void requestSuccess(JsonObject result, int requestCode);

    void requestSuccess(JsonObject result, int requestCode, boolean isCache);

    void requestError(String message, int requestCode);
}
