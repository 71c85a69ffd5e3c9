package com.garvoto.chatroom28.home.module;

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
 * Fetches one page of the notice list. The result comes back through the callback, tagged with
 * RequestCode_GetNoticeFragList.
 */
public class NoticeFragModuleImpl implements NoticeFragModule {
    @Override
    public Subscription getNoticeFragList(String currentPage, String pageSize, IBaseRequestCallBack iBaseRequestCallBack) {

        Map<String, String> params = AppUtils.getLocalRequestMap();
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);

        // The code must match the value NoticeFragPresenterImpl checks. Work runs on the io
        // scheduler and callbacks run on the main thread, so they can touch views.
        return RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .getNoticeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack, Constants.RequestCode_GetNoticeFragList));
    }
}
