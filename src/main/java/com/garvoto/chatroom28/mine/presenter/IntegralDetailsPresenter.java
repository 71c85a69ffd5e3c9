/*
 * Presenter contract for loading one page of integral details.
 */
package com.garvoto.chatroom28.mine.presenter;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface IntegralDetailsPresenter extends IBasePresenter {

    public void  initIntegralDetails();
}
