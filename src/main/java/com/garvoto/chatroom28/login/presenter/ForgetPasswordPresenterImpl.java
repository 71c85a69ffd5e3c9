/*
 * Validates the forgotten-password screen's input and, once it passes, sends the verification-code
 * or reset request through a RegisterModule, passing itself as the callback. Replies come back to
 * requestSuccess and requestError, which dispatch on the request code to the matching view method.
 * Any failed check shows a toast and returns before a request is made.
 */
package com.garvoto.chatroom28.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.bean.TrueFalseBean;
import com.garvoto.chatroom28.login.module.RegisterModule;
import com.garvoto.chatroom28.login.module.RegisterModuleImpl;
import com.garvoto.chatroom28.login.view.ForgetPasswordView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * Reuses the register module, so only the verification code and reset requests are handled here.
 */
public class ForgetPasswordPresenterImpl extends BasePresenterImpl<ForgetPasswordView> implements ForgetPasswordPresenter {
    /**
     * Created in the constructor, so it is never null once the presenter exists.
     */
    private RegisterModule module;

    public ForgetPasswordPresenterImpl(ForgetPasswordView view) {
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
        // The phone must be exactly 11 characters long; a 10- or 12-character entry stops here
        // with a toast.
        if (account.length() != 11){
            UIUtils.showToast("请输入正确手机号");
            return;
        }

        module.getVerificationCode(view.getAccount(), this);
    }

    @Override
    public void resetPassword() {
        String account = view.getAccount();
        if (TextUtils.isEmpty(account)){
            UIUtils.showToast("请输入手机号");
            return;
        }
        if (account.length() != 11){
            UIUtils.showToast("请输入正确手机号");
            return;
        }

        // The code is only checked for being non-empty; its length and form are not checked here.
        if (TextUtils.isEmpty(view.getVerificationCode())){
            UIUtils.showToast("请输入验证码");
            return;
        }

        String password = view.getPassword();
        if (TextUtils.isEmpty(password)){
            UIUtils.showToast("请输入新密码");
            return;
        }
        String passwordAgain = view.getPasswordAgain();
        if (TextUtils.isEmpty(passwordAgain)){
            UIUtils.showToast("请确认新密码");
            return;
        }
        // TextUtils.equals compares content, so two separately typed equal strings pass; for
        // example "abc" and "abd" stop here with a toast.
        if (!TextUtils.equals(password,passwordAgain)){
            UIUtils.showToast("两次输入密码不一样");
            return;
        }
        // Every field is read again from the view rather than taken from the locals checked above.
        module.resetPassword(view.getAccount(), view.getVerificationCode(), view.getPassword(), this);
    }

    @Override
    public void requestSuccess(JsonObject value, int requestCode) {
        super.requestSuccess(value, requestCode);
        switch (requestCode){
            case Constants.RequestCode_GetVerificationCode:
                // The code request's reply body is not read, so any successful reply counts as the
                // code being sent.
                view.getVerificationCodeSuccess();
                break;
            case Constants.RequestCode_ResetPassword:
                // A wrong code or unknown phone comes back with success false and the server's error.
                TrueFalseBean bean = new Gson().fromJson(value, TrueFalseBean.class);
                if (bean.isSuccess()) {
                    view.resetPasswordSuccess();
                } else {
                    view.resetPasswordError(bean.getError());
                }
                break;
        }
    }

    @Override
    public void requestError(String message, int requestCode) {
        // Failures of both requests pass the message on to the view.
        super.requestError(message, requestCode);
        switch (requestCode){
            case Constants.RequestCode_GetVerificationCode:
                view.getVerificationCodeError(message);
                break;
            case Constants.RequestCode_ResetPassword:
                view.resetPasswordError(message);
                break;
        }
    }
}
