/*
 * Abstract base for screens that verify a phone number by SMS code. It exposes the typed account,
 * code and password for a presenter to read, reports a fixed source value, and starts a countdown
 * on the get-code label once a code has been sent. Subclasses supply the layout, which must
 * contain all four bound ids, and create the presenter.
 */
package com.garvoto.chatroom28.login;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.utils.TimeCount;
import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * @description: 注册与忘记密码共用: 手机号、短信验证码(按钮倒计时)、密码
 */
public abstract class SmsCodeActivity<P extends IBasePresenter> extends QMBaseActivity<P> {

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.et_password)
    EditText et_password;

    public String getAccount() {
        // Spaces are stripped from the number, for example "123 456" becomes "123456"; the code
        // and password are returned as typed.
        return AppUtils.removeSpace(et_phone.getText().toString());
    }

    public String getVerificationCode() {
        return et_code.getText().toString();
    }

    public String getPassword() {
        return et_password.getText().toString();
    }

    public String getSource() {
        return "android";
    }

    //验证码已发出, 按钮倒计时 60 秒
    public void getVerificationCodeSuccess() {
        // The countdown runs for 60000 ms in 1000 ms steps; what the label shows on each tick is
        // decided by TimeCount.
        new TimeCount(60000, 1000, tv_get_code).start();
    }

    public void getVerificationCodeError(String message) {
        UIUtils.showToast(message);
    }
}
