/*
 * Handles JPush notification taps: when a user token is stored, it opens the notice screen;
 * without a token the tap is ignored here.
 */
package com.garvoto.chatroom28.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.home.NoticeActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // 已登录时点击通知跳转到公告页面
        if(!TextUtils.isEmpty(AppUtils.getUserToken())) {
            // The user lands on the notice screen whichever notification was tapped, since the
            // message itself is not read.
            Intent jumpNoticeIntent = new Intent(context, NoticeActivity.class);
            jumpNoticeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 接收器不是 Activity, 须新任务
            context.startActivity(jumpNoticeIntent);


        }


    }
}
