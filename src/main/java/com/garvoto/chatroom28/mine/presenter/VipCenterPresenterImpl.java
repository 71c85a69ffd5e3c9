/*
 * Backs the VIP center screen with VipCenterModule. payAuth sends the code the view supplies, and
 * initVipCenter loads the account data. Both requests go out with this presenter as the callback.
 * requestSuccess or requestError then passes the reply to VipCenterView according to its request
 * code.
 */
package com.garvoto.chatroom28.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.PayAuthBean;
import com.garvoto.chatroom28.mine.module.VipCenterModule;
import com.garvoto.chatroom28.mine.module.VipCenterModuleImpl;
import com.garvoto.chatroom28.mine.view.VipCenterView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

public class VipCenterPresenterImpl extends BasePresenterImpl<VipCenterView> implements VipCenterPresenter {
    /**
     * Created in the constructor and used for both requests.
     */
    private VipCenterModule module;

    public VipCenterPresenterImpl(VipCenterView view) {
        super(view);
        module = new VipCenterModuleImpl();
    }

    @Override
    public void payAuth() {
        // The authorization code is read from the view at call time; the reply is parsed as
        // PayAuthBean.
        module.payAuth(view.getPayAuthCode(), this);
    }

    @Override
    public void initVipCenter() {
        // Loading the screen goes through initPayAuth; its result is RequestCode_initPayAuth, mapped onto
        // BeanAccountInfo.
        module.initPayAuth(this);
    }

    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        // The base class runs first for every reply.
        super.requestSuccess(result, requestCode);
        switch (requestCode) {
            // RequestCode_PayAuth answers payAuth; other codes are left to the base class.
            case Constants.RequestCode_PayAuth:
                view.payAuthSuccess(new Gson().fromJson(result, PayAuthBean.class));
                break;
            case Constants.RequestCode_initPayAuth:
                view.initPayAuthSuccess(new Gson().fromJson(result, BeanAccountInfo.class));
                break;
        }
    }

    @Override
    public void requestError(String errorMessage, int requestCode) {
        // Each of the two codes has its own error callback, which receives the message unchanged.
        super.requestError(errorMessage, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_PayAuth:
                view.payAuthError(errorMessage);
                break;
            case Constants.RequestCode_initPayAuth:
                view.initPayAuthError(errorMessage);
                break;
        }
    }
}
