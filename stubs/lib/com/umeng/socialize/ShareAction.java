// Stand-in for UMeng's ShareAction (UMeng is not served by any registry): open() shows the display
// list as a plain chooser and hands the pick to the ShareBoardlistener; share() reports the
// platform as unavailable (onStart, then onError) on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /**
     * Kept but never read in this stub, while UMeng's share() sends this web page to the platform.
     */
    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = showWord(displayList[i]);
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            SnsPlatform sns = new SnsPlatform();
            sns.mShowWord = names[which];
            boardListener.onclick(sns, displayList[which]);
        }).show();
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(platform);
            callback.onError(platform, new UnsupportedOperationException(showWord(platform) + " 分享不可用"));
        });
    }

    private static String showWord(SHARE_MEDIA p) {
        switch (p) {
            case WEIXIN: return "微信";
            case WEIXIN_CIRCLE: return "微信朋友圈";
            case WEIXIN_FAVORITE: return "微信收藏";
            case QZONE: return "QQ空间";
            default: return p.name();
        }
    }
}
