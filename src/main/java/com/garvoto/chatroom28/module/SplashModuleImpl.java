/*
 * Performs the same account-info request as MainModuleImpl.getAccountInfo, on the same host and
 * schedulers. It passes the same request code, so the callback cannot tell the two call sites
 * apart by code.
 */
package com.garvoto.chatroom28.module;

import com.garvoto.chatroom28.Api;
import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chinesetoughguybaseproject.base.BaseSubscriber;
import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashModuleImpl implements SplashModule {

    /**
     * Although named getUserInfo, it calls the getAccountInfo endpoint.
     */
    @Override
    public Subscription getUserInfo(IBaseRequestCallBack iBaseRequestCallBack) {
        // 用本地保存的 token 请求账户信息, 以此确认登录仍有效
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class)
                .getAccountInfo(AppUtils.getLocalRequestMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_GetAccountInfo));
    }
}
