/*
 * Presenter contract for the VIP center: sending a paid authorization and loading the screen's
 * account data.
 */
package com.garvoto.chatroom28.mine.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface VipCenterPresenter extends IBasePresenter {
    // 付费授权
    public void payAuth();

    // 初始化VipCenterActivity
    public void initVipCenter();
}
