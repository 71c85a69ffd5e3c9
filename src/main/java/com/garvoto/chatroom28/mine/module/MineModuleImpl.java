/*
 * Makes the two requests for the "mine" screen, account info and sign-in. Both send only the map
 * from AppUtils.getLocalRequestMap(), adding no keys. Both run on the IO scheduler and deliver on
 * the main thread to a BaseSubscriber. Each is tagged with its own Constants code,
 * RequestCode_doSignIn or RequestCode_initMine, and that code is how the shared callback tells the
 * two replies apart.
 */
package com.garvoto.chatroom28.mine.module;

import com.garvoto.chatroom28.Api;
import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chinesetoughguybaseproject.base.BaseSubscriber;
import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no state; each method builds its own request, so the two may run in either order or
 * overlap.
 */
public class MineModuleImpl implements MineModule {


    @Override
    public Subscription doSignIn(IBaseRequestCallBack iBaseRequestCallBack) {
        // Sign-in sends the base map as is.
        Map<String, String> params = AppUtils.getLocalRequestMap();

        // The reply is read through BaseSubscriber<String>; the returned Subscription cancels the
        // request.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .doSignIn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_doSignIn));
    }

    @Override
    public Subscription initMine(IBaseRequestCallBack iBaseRequestCallBack) {
        // Same getAccountInfo endpoint as MineInfoModuleImpl. This one sends the local request map
        // and passes RequestCode_initMine instead of RequestCode_GetAccountInfo.
        Map<String, String> params = AppUtils.getLocalRequestMap();

        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .getAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,Constants.RequestCode_initMine));
    }
}
