/*
 * Countdown bound to one TextView: each tick shows the whole seconds left and keeps the view
 * disabled, and onFinish restores the request-code text and enables it again.
 */
package com.garvoto.chatroom28.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @description: 倒计时
 */
public class TimeCount extends CountDownTimer {
    private TextView tv_time;
    public TimeCount(long millisInFuture, long countDownInterval,TextView tv_time) {
        super(millisInFuture, countDownInterval);
        this.tv_time = tv_time;
    }
    //倒计时结束时调用
    @Override
    public void onFinish() {
        tv_time.setText("获取验证码");
        tv_time.setEnabled(true);
        tv_time.setClickable(true);
    }
    //每隔countDownInterval毫秒就回调一次该方法
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows as 2S.
        tv_time.setText((millisUntilFinished/1000)+"S后获取");
        tv_time.setClickable(false);
        tv_time.setEnabled(false);
    }
}
