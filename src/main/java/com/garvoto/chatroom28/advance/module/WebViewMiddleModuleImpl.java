package com.garvoto.chatroom28.advance.module;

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

public class WebViewMiddleModuleImpl implements WebViewMiddleModule{
    @Override
    public Subscription initMyInfo(IBaseRequestCallBack callBack) {
        Map<String, String> map = AppUtils.getLocalRequestMap();
        // Runs the request on the io scheduler and delivers it on the main thread. Its request code
        // tags the result so WebViewMiddlePresenterImpl can match it. The caller may cancel through the
        // returned Subscription.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class).
                getAccountInfo(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber(callBack, Constants.RequestCode_initMyInfoInnerMiddle));
    }
}
