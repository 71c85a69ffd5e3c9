/*
 * Sends the three login requests to the main host. Each method packs its arguments into a string
 * map of form fields and calls the matching Api method through the shared Retrofit instance. It
 * then subscribes a BaseSubscriber built from the caller's callback and a per-request code. The
 * request runs on the io scheduler and the result is delivered on the Android main thread, so
 * callbacks may touch views. The request code is what lets one callback object tell the three
 * replies apart.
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

public class LoginModuleImpl implements LoginModule {
    @Override
    public Subscription login(String phone, String password, IBaseRequestCallBack back) {
        // The map keys are the field names sent to the server, so renaming one changes the
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);

        // Subscribing here starts the request at once, and the returned Subscription is the
        // caller's handle to unsubscribe.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .doLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(back, Constants.RequestCode_Login));
    }

    @Override
    public Subscription wxLogin(String openId, String headimgurl, String nickname, IBaseRequestCallBack back) {
        Map<String, String> map = new HashMap<>();
        // The WeChat and QQ requests send the same three keys and differ only in the Api method
        // and the request code.
        map.put("openid", openId);
        map.put("headimgurl", headimgurl);
        map.put("nickname", nickname);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .dowxLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(back, Constants.RequestCode_WxLogin));
    }

    @Override
    public Subscription qqLogin(String openId, String headimgurl, String nickname, IBaseRequestCallBack back) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", openId);
        map.put("headimgurl", headimgurl);
        map.put("nickname", nickname);

        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .doqqLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(back, Constants.RequestCode_QQLogin));
    }
}
