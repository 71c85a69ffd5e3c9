/*
 * Presenter base that holds its view and receives request outcomes; every callback body here is
 * empty, so a subclass that overrides neither success form nor requestError ignores results.
 */
package com.garvoto.chinesetoughguybaseproject.base;

import com.google.gson.JsonObject;

/**
 * Presenter 基类: 模块把结果交回这里, 子类覆盖两参或三参的 requestSuccess 之一
 */
public class BasePresenterImpl<V extends IBaseView> implements IBasePresenter, IBaseRequestCallBack {

    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    //两参形式交给三参形式, 两种子类都能收到结果
    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        // isCache is always passed as false on this path.
        requestSuccess(result, requestCode, false);
    }

    @Override
    public void requestSuccess(JsonObject result, int requestCode, boolean isCache) {
    }

    @Override
    public void requestError(String message, int requestCode) {
    }
}
