/*
 * Issues each request to the main host with the parameter map from AppUtils, running network work
 * on the IO scheduler and delivering results on the main thread. Each method wraps the caller's
 * callback in a BaseSubscriber tagged with its own request code. Subscribing starts the call
 * immediately, and the returned Subscription is the caller's handle for cancelling it.
 */
package com.garvoto.chatroom28.module;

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

public class MainModuleImpl implements MainModule {

    @Override
    public Subscription getAccountInfo(IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> params = AppUtils.getLocalRequestMap();

        // Results are observed on the main thread so the callback can update views directly. The
        // integer given to BaseSubscriber differs per method; keep each code with its
        // own request.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .getAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_GetAccountInfo));
    }

    @Override
    public Subscription getNewestVersion(IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> params = AppUtils.getLocalRequestMap();

        // Same pipeline as getAccountInfo; only the endpoint and the request code differ, so a
        // change to scheduling has to be made in all three methods.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .getNewestVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_GetNewestVersion));
    }

    @Override
    public Subscription popNoticeWindow(IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> params = AppUtils.getLocalRequestMap();

        // Popup notice data is fetched the same way, and its result arrives tagged with
        // RequestCode_PopNoticeWindow.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .popNoticeWindow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_PopNoticeWindow));
    }
}
