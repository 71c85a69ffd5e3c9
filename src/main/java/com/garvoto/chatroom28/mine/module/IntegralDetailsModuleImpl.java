/*
 * Requests one page of integral records. It takes the map from AppUtils.getLocalRequestMap(), adds
 * currentPage and pageSize, and sends it through the main-host Retrofit Api. The reply or error
 * reaches the caller's callback through a BaseSubscriber tagged with
 * RequestCode_GetIntegralDetailsList. That tag lets one callback that serves several requests tell
 * this reply apart.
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

public class IntegralDetailsModuleImpl implements IntegralDetailsModule{


    @Override
    public Subscription getIntegralDetailsList(String currentPage, String pageSize, IBaseRequestCallBack iBaseRequestCallBack) {
        // Both page values are strings put in unchanged; nothing here checks them, so an empty or
        // zero page goes to the server as is.
        Map<String, String> params = AppUtils.getLocalRequestMap();
        params.put("currentPage",currentPage);
        params.put("pageSize",pageSize);
        // Runs on the IO scheduler and reports on the main thread. The returned Subscription lets
        // the caller cancel.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .getIntegralDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,Constants.RequestCode_GetIntegralDetailsList));
    }
}
