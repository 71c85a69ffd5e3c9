/*
 * Adds to IBasePresenter one call, initMyInfo, which starts the account info request.
 */
package com.garvoto.chatroom28.advance.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface WebViewPresenter extends IBasePresenter{
    /**
     * 获取初始化我的余额信息
     */
    void initMyInfo();
}
