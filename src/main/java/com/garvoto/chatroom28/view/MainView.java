/*
 * Callbacks the main screen implements: success and error results for loading the account info and
 * the newest version, plus getters supplying the popup title and content and the friend contact to
 * add.
 */
package com.garvoto.chatroom28.view;

import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.BeanNewestVersion;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

/**
 * @description:主界面view接口
 */
public interface MainView extends IBaseView {

    void initMyInfoSuccess(BeanAccountInfo accountInfo);
    void initMyInfoError(String errorInfo);
    String getPopupTitle();
    String getPopupContent();
    void getNewestVersionSuccess(BeanNewestVersion beanNewestVersion);
    void getNewestVersionError(String errorInfo);
    String getAddFriendQQ();
}
