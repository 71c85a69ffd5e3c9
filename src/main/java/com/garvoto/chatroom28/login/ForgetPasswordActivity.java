package com.garvoto.chatroom28.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.login.presenter.ForgetPasswordPresenterImpl;
import com.garvoto.chatroom28.login.view.ForgetPasswordView;
import com.garvoto.chatroom28.utils.TimeCount;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * @description: 忘记密码: 短信验证码校验后设新密码, 成功回到登录
 */
public class ForgetPasswordActivity extends QMBaseActivity<ForgetPasswordPresenterImpl> implements ForgetPasswordView {

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_password_again)
    EditText et_password_again;

    @Override
    public int setLayoutId() {
        return R.layout.forget_password_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("忘记密码");
        mPresenter = new ForgetPasswordPresenterImpl(this);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_confirm})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_get_code) {
            mPresenter.getVerificationCode();
        } else {
            mPresenter.resetPassword();
        }
    }

    @Override
    public String getAccount() {
        return AppUtils.removeSpace(et_phone.getText().toString());
    }

    @Override
    public String getVerificationCode() {
        return et_code.getText().toString();
    }

    @Override
    public String getSource() {
        return "android";
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString();
    }

    @Override
    public String getPasswordAgain() {
        return et_password_again.getText().toString();
    }

    //验证码已发出, 按钮倒计时 60 秒
    @Override
    public void getVerificationCodeSuccess() {
        new TimeCount(60000, 1000, tv_get_code).start();
    }

    @Override
    public void getVerificationCodeError(String message) {
        UIUtils.showToast(message);
    }

    @Override
    public void resetPasswordSuccess() {
        UIUtils.showToast("密码重置成功");
        finish();
    }

    @Override
    public void resetPasswordError(String message) {
        UIUtils.showToast(message);
    }
}
