/*
 * Decides the first screen. With a saved token it asks the presenter to check it, then opens the
 * main screen on success or login on error. With no token it goes straight to login.
 */
package com.garvoto.chatroom28;

import android.content.Intent;
import android.text.TextUtils;

import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.login.LoginActivity;
import com.garvoto.chatroom28.presenter.SplashPresenterImpl;
import com.garvoto.chatroom28.view.SplashView;

/**
 * @description: 闪屏界面: 有保存的登录且服务器认可就进主界面, 否则进登录
 */
public class SplashActivity extends QMBaseActivity<SplashPresenterImpl> implements SplashView {

    @Override
    public int setLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new SplashPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty or null token skips the request and takes the same error path.
        if (TextUtils.isEmpty(AppUtils.getUserToken())) {
            getUserInfoError();
            return;
        }
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfoSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the splash from the back stack, so pressing back does not return to it.
        finish();
    }

    @Override
    public void getUserInfoError() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
