/*
 * Loads the VIP record list that VipDetailsAdapter shows. It sends the map from
 * AppUtils.getLocalRequestMap() to the initVipDetails endpoint on the IO scheduler and delivers on
 * the main thread. The reply goes to a BaseSubscriber tagged with RequestCode_initVipDetailsList.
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

public class VipDetailsModuleImpl implements VipDetailsModule{


    @Override
    public Subscription getVipDetailsList(IBaseRequestCallBack iBaseRequestCallBack) {
        // No page parameters are added, unlike the integral list request.
        Map<String, String> params = AppUtils.getLocalRequestMap();
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .initVipDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,Constants.RequestCode_initVipDetailsList));
    }
}
