// Stand-in for UMeng's UMShareAPI (UMeng is not served by any registry): a plain sign-in service.
// getPlatformInfo answers with the profile set in the system properties umeng.<PLATFORM>.openid,
// .name and .iconurl (e.g. umeng.WEIXIN.openid), or with onError when no openid is set;
// deleteOauth always completes. Callbacks run on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1, ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
        });
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String key = "umeng." + platform.name() + ".";
        String openid = System.getProperty(key + "openid");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (openid == null) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " 未设置账号"));
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("openid", openid);
            data.put("name", System.getProperty(key + "name"));
            data.put("iconurl", System.getProperty(key + "iconurl"));
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }
}
