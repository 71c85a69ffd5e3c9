/*
 * Links a WebViewMiddleView to a WebViewMiddleModuleImpl: initMyMiddleInfo sends the account info
 * request with this presenter as the callback, and results come back through requestSuccess or
 * requestError. Each callback passes to the view only results tagged
 * RequestCode_initMyInfoInnerMiddle, success as a Gson-mapped BeanAccountInfo and failure as the
 * raw message.
 */
package com.garvoto.chatroom28.advance.presenter;

import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.advance.module.WebViewMiddleModule;
import com.garvoto.chatroom28.advance.module.WebViewMiddleModuleImpl;
import com.garvoto.chatroom28.advance.view.WebViewMiddleView;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

public class WebViewMiddlePresenterImpl extends BasePresenterImpl<WebViewMiddleView> implements WebViewMiddlePresenter{
    private WebViewMiddleModule module;
    private AlertDialog dialog;

    public WebViewMiddlePresenterImpl(WebViewMiddleView view) {
        super(view);
        // Created in the constructor, so initMyMiddleInfo can be called as soon as the presenter
        // exists.
        this.module = new WebViewMiddleModuleImpl();
    }

    @Override
    public void initMyMiddleInfo() {
        // Passes itself as the callback; the answer returns with RequestCode_initMyInfoInnerMiddle.
        module.initMyInfo(this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);
        // Only this code reaches the view; every code first goes through the base handling above.
        switch (requestCode){
            case Constants.RequestCode_initMyInfoInnerMiddle:
                // A new Gson maps the JSON fields onto BeanAccountInfo by name; fields absent from
                // the response keep the bean's defaults.
                view.initMyInfoSuccess(new Gson().fromJson(jsonObject, BeanAccountInfo.class));
                break;
        }
    }

    @Override
    public void requestError(String message, int requestCode) {
        super.requestError(message, requestCode);
        // Other request codes fall through without reaching the view.
        switch (requestCode){
            case Constants.RequestCode_initMyInfoInnerMiddle:
                view.initMyInfoError(message);
                break;
        }
    }
}
