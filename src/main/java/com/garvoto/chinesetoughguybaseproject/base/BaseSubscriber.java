/*
 * Rx subscriber that forwards each emitted JsonObject to the callback under the request code it
 * was created with, and turns any failure into a message for requestError. onCompleted does
 * nothing, so the end of a stream adds no further callback.
 */
package com.garvoto.chinesetoughguybaseproject.base;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 每个 JSON 应答(包括 success 为 false 的)交给 requestSuccess, 网络或 HTTP 错误交给 requestError
 */
public class BaseSubscriber<T> extends Subscriber<JsonObject> {

    private IBaseRequestCallBack callBack;
    private int requestCode;

    public BaseSubscriber(IBaseRequestCallBack callBack, int requestCode) {
        this.callBack = callBack;
        this.requestCode = requestCode;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // HttpException is checked first, so a 500 answer gives 服务器错误(500). Any other non-IO
        // exception uses its own message, and a null message becomes the text "null" through
        // String.valueOf.
        String message;
        if (e instanceof HttpException) {
            message = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            message = "网络连接失败,请检查网络";
        } else {
            message = String.valueOf(e.getMessage());
        }
        callBack.requestError(message, requestCode);
    }

    @Override
    public void onNext(JsonObject jsonObject) {
        callBack.requestSuccess(jsonObject, requestCode);
    }
}
