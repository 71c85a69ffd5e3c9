/*
 * Sends the verification-code, register and reset-password requests to the main host. Each method
 * builds a form map from its arguments and calls the matching Api method on the shared Retrofit
 * instance. The request runs on the io scheduler, its result is delivered on the main thread, and
 * it is tagged with its own request code for the callback. The register and reset methods send the
 * same phone, code and password keys, so they differ only in endpoint and code.
 */
package com.garvoto.chatroom28.login.module;

import com.garvoto.chatroom28.Api;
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

public class RegisterModuleImpl implements RegisterModule {

    @Override
    public Subscription getVerificationCode(String phone, IBaseRequestCallBack back) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        // Here observeOn comes before subscribeOn. In RxJava the place of subscribeOn does not
        // change where the source subscribes, so the request still runs on io and results still
        // arrive on the main thread.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .sendCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber(back, Constants.RequestCode_GetVerificationCode));
    }

    @Override
    public Subscription register(String phone, String verificationCode, String password, IBaseRequestCallBack back) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verificationCode);
        map.put("password", password);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(back, Constants.RequestCode_Register));
    }

    @Override
    public Subscription resetPassword(String phone, String verificationCode, String password, IBaseRequestCallBack back) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verificationCode);
        map.put("password", password);
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .resetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(back, Constants.RequestCode_ResetPassword));
    }
}
