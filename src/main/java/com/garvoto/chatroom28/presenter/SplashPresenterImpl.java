/*
 * Checks at startup whether the saved login is still valid: getUserInfo sends the request through
 * the module, and the reply comes back here. A reply whose success flag is true leads to
 * getUserInfoSuccess, while a false flag or a request error leads to getUserInfoError, so each
 * reply ends in exactly one of the two view calls.
 */
package com.garvoto.chatroom28.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.module.SplashModuleImpl;
import com.garvoto.chatroom28.view.SplashView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

public class SplashPresenterImpl extends BasePresenterImpl<SplashView> implements SplashPresenter {

    private SplashModuleImpl module = new SplashModuleImpl();

    public SplashPresenterImpl(SplashView view) {
        super(view);
    }

    @Override
    public void getUserInfo()
    {
        module.getUserInfo(this);
    }

    /**
     * The saved login holds only when the server accepts its token.
     */
    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        super.requestSuccess(result, requestCode);
        if (new Gson().fromJson(result, BeanAccountInfo.class).getSuccess()) {
            view.getUserInfoSuccess();
        } else {
            view.getUserInfoError();
        }
    }

    @Override
    public void requestError(String result, int requestCode) {
        super.requestError(result, requestCode);
        view.getUserInfoError();
    }
}
