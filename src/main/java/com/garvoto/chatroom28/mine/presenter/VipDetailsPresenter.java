/*
 * Presenter contract for loading the VIP details list.
 */
package com.garvoto.chatroom28.mine.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface VipDetailsPresenter  extends IBasePresenter{
    public void initVipDetails();

}
