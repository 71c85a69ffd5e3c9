/*
 * Receives the account bean when pay-auth data loads and supplies an auth code string. It then
 * gets back the pay-auth result bean or an error message.
 */
package com.garvoto.chatroom28.mine.view;

import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.PayAuthBean;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface VipCenterView extends IBaseView {


    void initPayAuthSuccess(BeanAccountInfo bean);

    void initPayAuthError(String errorMsg);

    String getPayAuthCode();

    void payAuthSuccess(PayAuthBean bean);

    void payAuthError(String errorMsg);

}
