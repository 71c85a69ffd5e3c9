package com.garvoto.chatroom28.advance.view;

import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

/**
 * Receives the account info result requested with RequestCode_initMyInfoInner.
 */
public interface WebViewView extends IBaseView{
    /**
     * 获取初始化我的余额信息成功
     */
    void initMyInfoSuccess(BeanAccountInfo beanAccountInfo);

    /**
     * 获取初始化我的余额信息错误
     */
    void initMyInfoError(String message);
}
