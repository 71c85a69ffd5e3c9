/*
 * Sends the account-profile requests through the main-host Retrofit Api. Each method builds its
 * parameters, or a multipart part for the upload. It makes the call on the IO scheduler, delivers
 * on the Android main thread, and subscribes a BaseSubscriber tagged with its own Constants
 * request code. The caller reads that code in its callback to know which request answered.
 * uploadHeadImage and updateHeadImage are separate calls; nothing here chains the uploaded address
 * into the avatar update.
 */
package com.garvoto.chatroom28.mine.module;

import com.garvoto.chatroom28.Api;
import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chinesetoughguybaseproject.base.BaseSubscriber;
import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * No fields: every call builds its own map and calls create(Api.class) anew, so the methods can be
 * called in any order or at the same time.
 */
public class MineInfoModuleImpl implements MineInfoModule {


    @Override
    public Subscription getAccountInfo(IBaseRequestCallBack iBaseRequestCallBack) {
        // A new map holding only account and token, where the other methods here start from
        // AppUtils.getLocalRequestMap().
        Map<String, String> params = new HashMap<>();
        params.put("account", AppUtils.getUserAccount());
        params.put("token", AppUtils.getUserToken());
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .getAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,Constants.RequestCode_GetAccountInfo));
    }

    @Override
    public Subscription uploadHeadImage(String filePath, IBaseRequestCallBack iBaseRequestCallBack) {
        // The path is not checked here. A missing or unreadable file shows up only when the body
        // is written during the request, as an error of the Observable.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part goes out under the form field name "file", with the file's own name as its
        // filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .uploadImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber(iBaseRequestCallBack,Constants.RequestCode_UploadImageSingle));
    }

    @Override
    public Subscription updateHeadImage(String imgAddress, IBaseRequestCallBack iBaseRequestCallBack) {
        // Each update method adds exactly one key to the map from getLocalRequestMap(); here it is
        // the image address.
        Map<String , String> params = AppUtils.getLocalRequestMap();
        params.put("imgAddress",imgAddress);
        // Avatar, nickname, sex and age all use the same updateAccountInfo endpoint. Only the
        // added key and the request code differ, so the callback must check the code to learn
        // which field changed.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .updateAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_UpdateAccountInfo_HeadImage));

    }

    @Override
    public Subscription updateNickName(String nickName, IBaseRequestCallBack iBaseRequestCallBack) {
        // The nickname goes in unchanged; an empty string is sent as is.
        Map<String , String>params = AppUtils.getLocalRequestMap();
        params.put("nickName",nickName);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .updateAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_UpdateAccountInfo_NickName));
    }

    @Override
    public Subscription updateGender(String sex, IBaseRequestCallBack iBaseRequestCallBack) {
        // The sex value is sent as the caller gives it, with no mapping or check here.
        Map<String , String>params = AppUtils.getLocalRequestMap();
        params.put("sex",sex);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .updateAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_UpdateAccountInfo_Gender));
    }

    @Override
    public Subscription updateAge(String age, IBaseRequestCallBack iBaseRequestCallBack) {
        // The age stays a string; it is not parsed, so any text, including "" or a negative
        // number, reaches the server unchanged.
        Map<String , String>params = AppUtils.getLocalRequestMap();
        params.put("age",age);
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .updateAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_UpdateAccountInfo_Age));
    }

    @Override
    public Subscription updateWX(String weChat, IBaseRequestCallBack iBaseRequestCallBack) {
        Map<String, String> params = AppUtils.getLocalRequestMap();
        params.put("weChat",weChat);
        // WeChat has its own updateWX endpoint rather than updateAccountInfo, with
        // RequestCode_UpdateWX as its tag.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .updateWX(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_UpdateWX));
    }

    @Override
    public Subscription updateQQ(String QQ, IBaseRequestCallBack iBaseRequestCallBack) {
        // The key is the upper-case "QQ", spelled exactly as it is sent.
        Map<String, String> params = AppUtils.getLocalRequestMap();
        params.put("QQ",QQ);
        // Like WeChat, QQ uses its own endpoint, updateQQ, instead of updateAccountInfo.
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .updateQQ(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_UpdateQQ));
    }

    @Override
    public Subscription logOut(IBaseRequestCallBack iBaseRequestCallBack) {
        // Logout adds nothing, so the request carries only the getLocalRequestMap() parameters.
        Map<String , String> params = AppUtils.getLocalRequestMap();
        return RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .logOut(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(iBaseRequestCallBack,Constants.RequestCode_LogOut));
    }
}
