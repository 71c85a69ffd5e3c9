/*
 * Contract for a registration screen: it supplies account, verification code, password and source,
 * and is told how the code request and registration turned out, with success carrying a
 * TrueFalseBean.
 */
package com.garvoto.chatroom28.login.view;

import com.garvoto.chatroom28.bean.TrueFalseBean;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface RegisterView extends IBaseView {

    String getAccount();

    String getVerificationCode();

    String getPassword();

    String getSource();

    void getVerificationCodeSuccess();

    void getVerificationCodeError(String message);

    void registerSuccess(TrueFalseBean bean);

    void registerError(String message);
}
