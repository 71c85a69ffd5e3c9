/*
 * Drives the login screen. Phone login is validated locally, while WeChat and QQ login send the
 * view's openid, avatar URL and nickname without checks. All three go through a LoginModule with
 * this presenter as the callback. Replies are parsed into LoginBean: a true success flag calls the
 * view's matching success method, and a false one shows the server's error as a toast. A failed
 * request calls the matching error method instead.
 */
package com.garvoto.chatroom28.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.bean.LoginBean;
import com.garvoto.chatroom28.login.module.LoginModule;
import com.garvoto.chatroom28.login.module.LoginModuleImpl;
import com.garvoto.chatroom28.login.view.LoginView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * The three login request codes come from LoginModuleImpl and must stay in step with it.
 */
public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    private LoginModule module;

    public LoginPresenterImpl(LoginView view) {
        super(view);
        module = new LoginModuleImpl();
    }

    @Override
    public void login() {
        String account = view.getAccount();
        if (TextUtils.isEmpty(account)){
            UIUtils.showToast("请输入手机号");
            return;
        }
        // This is the same 11-character rule as on the other screens; the password is only checked
        // for being non-empty.
        if (account.length() != 11){
            UIUtils.showToast("请输入正确手机号");
            return;
        }

        if (TextUtils.isEmpty(view.getPassword())){
            UIUtils.showToast("请输入密码");
            return;
        }

        module.login(view.getAccount(), view.getPassword(), this);
    }

    @Override
    public void wxLogin() {
        // No local checks are made here, and whatever the view returns is sent as is.
        module.wxLogin(view.getOpenId(), view.getHeadimgurl(), view.getNickname(), this);
    }

    @Override
    public void qqLogin() {
        module.qqLogin(view.getOpenId(),view.getHeadimgurl(), view.getNickname(), this);
    }

    @Override
    public void requestSuccess(JsonObject value, int requestCode) {
        super.requestSuccess(value, requestCode);
        switch (requestCode){
            case Constants.RequestCode_Login:
                // A false success flag reaches the user only as a toast; loginError is called only
                // from requestError, when the request itself fails.
                LoginBean loginBean = new Gson().fromJson(value, LoginBean.class);
                if (loginBean.getSuccess()){
                    view.loginSuccess(loginBean);
                }else {
                    UIUtils.showToast(loginBean.getError());
                }
                break;
            case Constants.RequestCode_WxLogin:
                // The WeChat and QQ cases repeat the phone case with their own view callbacks,
                // since all three replies are read as LoginBean.
                LoginBean wxLoginBean = new Gson().fromJson(value, LoginBean.class);
                if (wxLoginBean.getSuccess()){
                    view.wxLoginSuccess(wxLoginBean);
                }else {
                    UIUtils.showToast(wxLoginBean.getError());
                }
                break;
            case Constants.RequestCode_QQLogin:
                LoginBean qqLoginBean = new Gson().fromJson(value, LoginBean.class);
                if (qqLoginBean.getSuccess()){
                    view.qqLoginSuccess(qqLoginBean);
                }else {
                    UIUtils.showToast(qqLoginBean.getError());
                }
                break;
        }
    }

    @Override
    public void requestError(String message, int requestCode) {
        super.requestError(message, requestCode);
        // Request failures go to the view for the three logins; other codes are ignored.
        switch (requestCode){
            case Constants.RequestCode_Login:
                view.loginError(message);
                break;
            case Constants.RequestCode_WxLogin:
                view.wxLoginError(message);
                break;
            case Constants.RequestCode_QQLogin:
                view.qqLoginError(message);
                break;
        }
    }


}
