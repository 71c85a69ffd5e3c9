package com.garvoto.chatroom28.presenter;

import com.google.gson.JsonObject;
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
        // The module reports back to this presenter's requestSuccess and requestError.
        module.getUserInfo(this);
    }

    /**
     * Only the base handling runs here, and no request code is dispatched to the view.
     */
    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        super.requestSuccess(result, requestCode);
    }

    @Override
    public void requestError(String result, int requestCode) {
        super.requestError(result, requestCode);
    }
}
