/*
 * Presenter contract for the personal center screen: signing in, showing the sign-in popup and
 * loading the screen's profile data.
 */
package com.garvoto.chatroom28.mine.presenter;

import android.content.Context;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

/**
 * 我的fragment的Presenter
 */
public interface MinePresenter extends IBasePresenter {

    // 签到
    public void doSignIn();

    public void showSignInDialog(Context context);

    //初始化整个个人中心的信息内容
    public void initMine();

}
