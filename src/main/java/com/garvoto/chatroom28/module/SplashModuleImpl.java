package com.garvoto.chatroom28.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public class SplashModuleImpl implements SplashModule {

    @Override
    public Subscription getUserInfo(IBaseRequestCallBack iBaseRequestCallBack) {
        return null;
    }
}
