/*
 * Starts the app-wide libraries once per process and keeps the logged-in user in a static field,
 * restored at startup from its JSON copy in SharedPreferences.
 */
package com.garvoto.chatroom28;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.garvoto.chatroom28.bean.LoginBean;
import com.garvoto.chatroom28.utils.MediaLoader;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

/**
 * 应用入口: 持有已登录用户(内存中一份, SharedPreferences 里存一份), 初始化基础库与相册
 */
public class MyApp extends Application {

    private static final String SP_USER = "user";
    private static final String KEY_USER_INFO = "userInfo";

    /**
     * Set first in onCreate. prefs() dereferences it, so the static helpers work only after
     * onCreate.
     */
    private static MyApp instance;
    private static LoginBean.ReturnValue userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UIUtils.init(this);
        RetrofitManager.setHost(HostType.MAIN_HOST, getString(R.string.main_host));
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new MediaLoader()).build());
        // With nothing saved, the stored string is null and Gson returns null, so userInfo starts
        // out null.
        userInfo = new Gson().fromJson(prefs().getString(KEY_USER_INFO, null), LoginBean.ReturnValue.class);
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    public static LoginBean.ReturnValue getUserInfo() {
        return userInfo;
    }

    /**
     * Changes only the in-memory user. saveUserInfo must also be called for the change to survive
     * a restart.
     */
    public static void setUserInfo(LoginBean.ReturnValue value) {
        userInfo = value;
    }

    //写入本地, 重启后仍保持登录
    public static void saveUserInfo(LoginBean.ReturnValue value) {
        // Writes to disk only and leaves the in-memory user as it was. apply() does the write in
        // the background.
        prefs().edit().putString(KEY_USER_INFO, new Gson().toJson(value)).apply();
    }

    //退出登录: 内存与本地都清掉
    public static void clearUserInfo() {
        userInfo = null;
        prefs().edit().remove(KEY_USER_INFO).apply();
    }
}
