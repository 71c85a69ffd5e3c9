/*
 * Receives the results of loading account info and of a sign-in call: a bean on success, a message
 * string on error.
 */
package com.garvoto.chatroom28.mine.view;

import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.DoSignInBean;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface MineView extends IBaseView {

    void initMineSuccess(BeanAccountInfo bean);

    void initMineError(String errorMsg);

    void doSignInSuccess(DoSignInBean bean);

    void doSignInError(String errorMsg);

}
