/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit service interface, from which
 * Retrofit generates the implementation. The relative paths resolve against the base URL of the
 * Retrofit instance that creates it. All but one endpoint are form-encoded POSTs whose fields come
 * from a string map, usually one built by AppUtils with token and account. Each call returns an
 * RxJava 1 Observable that emits the parsed JSON body as a Gson JsonObject.
 */
package com.garvoto.chatroom28;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface Api {

    /**
     * Every entry of the map becomes one form field; Retrofit rejects a map holding a null key or
     * value, so a null token or account fails before any request is sent.
     */
    @FormUrlEncoded
    @POST("account/doLogin")
    Observable<JsonObject> doLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/doSign")
    Observable<JsonObject> doSignIn(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/wechatLogin")
    Observable<JsonObject> dowxLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/qqLogin")
    Observable<JsonObject> doqqLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/sendCode")
    Observable<JsonObject> sendCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/register")
    Observable<JsonObject> register(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/resetPassword")
    Observable<JsonObject> resetPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/getAccountInfo")
    Observable<JsonObject> getAccountInfo(@FieldMap Map<String, String> map);

    /**
     * Despite the method name, this posts to the account validate endpoint.
     */
    @FormUrlEncoded
    @POST("account/validate")
    Observable<JsonObject> payAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/logout")
    Observable<JsonObject> logOut(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/updateAccountInfo")
    Observable<JsonObject> updateAccountInfo(@FieldMap Map<String, String> map);

    /**
     * The path, not the method name, decides what is fetched: here the score log.
     */
    @FormUrlEncoded
    @POST("account/getScoreLog")
    Observable<JsonObject> getIntegralDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/getValidateLog")
    Observable<JsonObject> initVipDetails(@FieldMap Map<String, String> map);

    /**
     * The part is added as given, so the caller must build it with its own form name and filename;
     * Retrofit only allows an unnamed part for MultipartBody.Part.
     */
    @Multipart
    @POST("upload/uploadImg")
    Observable<JsonObject> uploadImage(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("account/updateWeChat")
    Observable<JsonObject> updateWX(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("account/updateQQ")
    Observable<JsonObject> updateQQ(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("version/checkVersion")
    Observable<JsonObject> getNewestVersion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("notice/getNoticeList")
    Observable<JsonObject> getNoticeList(@FieldMap Map<String, String> map);

    /**
     * Requests only the latest notice, unlike getNoticeList above.
     */
    @FormUrlEncoded
    @POST("notice/getLatestNotice")
    Observable<JsonObject> popNoticeWindow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("push/getPushList")
    Observable<JsonObject> getMessageList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("push/pushDetail")
    Observable<JsonObject> getMessageDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("notice/noticeDetail")
    Observable<JsonObject> getNoticeDetails(@FieldMap Map<String, String> map);

}
