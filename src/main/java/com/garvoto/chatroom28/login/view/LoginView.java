/*
 * Contract for a login screen: it supplies account and password plus getOpenId, getNickname and
 * getHeadimgurl values, and receives a LoginBean or an error message for plain, wx and qq login.
 */
package com.garvoto.chatroom28.login.view;

import com.garvoto.chatroom28.bean.LoginBean;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface LoginView extends IBaseView {

    String getAccount();

    String getPassword();

    String getOpenId();

    String getNickname();

    String getHeadimgurl();

    void loginSuccess(LoginBean loginBean);

    void loginError(String message);

    void wxLoginSuccess(LoginBean loginBean);

    void wxLoginError(String message);

    void qqLoginSuccess(LoginBean loginBean);

    void qqLoginError(String message);
}
