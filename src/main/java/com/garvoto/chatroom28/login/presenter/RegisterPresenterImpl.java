/*
 * Drives the register screen through a RegisterModule, with this presenter as the callback for
 * both of its requests. The verification-code request is sent only after the phone passes the
 * empty and 11-character checks. Register sends the account, code and password the view returns
 * without checks here. Replies are routed by request code to the view.
 */
package com.garvoto.chatroom28.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.bean.TrueFalseBean;
import com.garvoto.chatroom28.login.module.RegisterModule;
import com.garvoto.chatroom28.login.module.RegisterModuleImpl;
import com.garvoto.chatroom28.login.view.RegisterView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * Handles the verification code and register requests of RegisterModuleImpl; reset belongs to ForgetPasswordPresenterImpl.
 */
public class RegisterPresenterImpl extends BasePresenterImpl<RegisterView> implements RegisterPresenter {
    private RegisterModule module;

    public RegisterPresenterImpl(RegisterView view) {
        super(view);
        module = new RegisterModuleImpl();
    }


    @Override
    public void getVerificationCode() {
        String account = view.getAccount();
        if (TextUtils.isEmpty(account)){
            UIUtils.showToast("请输入手机号");
            return;
        }
        // A phone of any length other than 11 characters stops here with a toast, and no request
        // is sent.
        if (account.length() != 11){
            UIUtils.showToast("请输入正确手机号");
            return;
        }

        module.getVerificationCode(view.getAccount(), this);
    }

    @Override
    public void register() {
        // Unlike getVerificationCode, this makes no local check, so whatever the view returns goes
        // into the form map as is.
        module.register(view.getAccount(), view.getVerificationCode(), view.getPassword(), this);
    }

    @Override
    public void requestSuccess(JsonObject value, int requestCode) {
        super.requestSuccess(value, requestCode);
        // The verification code needs no parsing; register is read as TrueFalseBean, and a false success shows a
        // fixed failure message instead of one from the server.
        switch (requestCode){
            case Constants.RequestCode_GetVerificationCode:
                view.getVerificationCodeSuccess();
                break;
            case Constants.RequestCode_Register:
                TrueFalseBean trueFalseBean = new Gson().fromJson(value, TrueFalseBean.class);
                if (trueFalseBean.isSuccess()){
                    // The parsed bean itself is handed to the view on success.
                    view.registerSuccess(trueFalseBean);
                }else {
                    UIUtils.showToast("注册失败");
                }
                break;

        }
    }

    @Override
    public void requestError(String message, int requestCode) {
        super.requestError(message, requestCode);
        // Failures of both requests pass the message to the view.
        switch (requestCode){
            case Constants.RequestCode_GetVerificationCode:
                view.getVerificationCodeError(message);
                break;
            case Constants.RequestCode_Register:
                // registerError is reached only when the request fails; a false success flag ends
                // at the toast in requestSuccess.
                view.registerError(message);
                break;
        }
    }
}
