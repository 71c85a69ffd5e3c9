/*
 * Serves the VIP centre. payAuth redeems a validation code: it adds the code to the map from
 * AppUtils.getLocalRequestMap() and calls the payAuth endpoint. initPayAuth loads account info
 * through the getAccountInfo endpoint. Both run on the IO scheduler, deliver on the main thread,
 * and tag their BaseSubscriber with their own request code. That way the page's single callback
 * can tell a redemption reply from an account refresh.
 */
package com.garvoto.chatroom28.mine.module;

import com.garvoto.chatroom28.Api;
import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chinesetoughguybaseproject.base.BaseSubscriber;
import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields; each call builds its own parameter map and Retrofit service.
 */
public class VipCenterModuleImpl implements VipCenterModule {


    @Override
    public Subscription payAuth(String validateCode, IBaseRequestCallBack iBaseRequestCallBack) {
        // The code is put in unchanged under "validateCode"; an empty code is still sent and left
        // to the server.
        Map<String, String> params = AppUtils.getLocalRequestMap();
        params.put("validateCode",validateCode);
        // The reply goes through BaseSubscriber<String> tagged with RequestCode_PayAuth.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .payAuth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_PayAuth));
    }

    @Override
    public Subscription initPayAuth(IBaseRequestCallBack iBaseRequestCallBack) {
        // Builds the map by hand with only account and token, as MineInfoModuleImpl.getAccountInfo
        // does. It passes its own request code, RequestCode_initPayAuth.
        Map<String, String> params = new HashMap<>();
        params.put("account", AppUtils.getUserAccount());
        params.put("token", AppUtils.getUserToken());
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .getAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,Constants.RequestCode_initPayAuth));
    }
}
