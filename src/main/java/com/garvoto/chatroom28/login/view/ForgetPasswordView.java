/*
 * Contract for a password-reset screen: it supplies the account, code, source and both password
 * entries, and is told whether the code request and the reset succeeded or failed.
 */
package com.garvoto.chatroom28.login.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface ForgetPasswordView extends IBaseView {

    String getAccount();

    String getVerificationCode();

    String getSource();

    String getPassword();

    String getPasswordAgain();

    void getVerificationCodeSuccess();

    void getVerificationCodeError(String message);

    void resetPasswordSuccess();

    void resetPasswordError(String message);
}
