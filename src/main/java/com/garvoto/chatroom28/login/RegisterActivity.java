package com.garvoto.chatroom28.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.bean.TrueFalseBean;
import com.garvoto.chatroom28.login.presenter.RegisterPresenterImpl;
import com.garvoto.chatroom28.login.view.RegisterView;
import com.garvoto.chatroom28.utils.TimeCount;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * @description: 注册界面: 手机号收短信验证码后设密码注册, 成功回到登录
 */
public class RegisterActivity extends QMBaseActivity<RegisterPresenterImpl> implements RegisterView {

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.et_password)
    EditText et_password;

    @Override
    public int setLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("注册");
        mPresenter = new RegisterPresenterImpl(this);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_get_code) {
            mPresenter.getVerificationCode();
        } else {
            mPresenter.register();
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
    public String getPassword() {
        return et_password.getText().toString();
    }

    @Override
    public String getSource() {
        return "android";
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
    public void registerSuccess(TrueFalseBean bean) {
        UIUtils.showToast("注册成功");
        finish();
    }

    @Override
    public void registerError(String message) {
        UIUtils.showToast(message);
    }
}
