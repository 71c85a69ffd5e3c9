/*
 * Registration screen built on SmsCodeActivity, which supplies the phone, code and password inputs
 * and the countdown shown after a code is sent. This class sets the title, creates the presenter
 * and forwards the two button clicks to it. A successful registration shows a toast and closes the
 * screen; an error shows the message and keeps the form.
 */
package com.garvoto.chatroom28.login;

import android.view.View;

import butterknife.OnClick;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.bean.TrueFalseBean;
import com.garvoto.chatroom28.login.presenter.RegisterPresenterImpl;
import com.garvoto.chatroom28.login.view.RegisterView;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * @description: 注册界面: 手机号收短信验证码后设密码注册, 成功回到登录
 */
public class RegisterActivity extends SmsCodeActivity<RegisterPresenterImpl> implements RegisterView {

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
    public void registerSuccess(TrueFalseBean bean) {
        // The bean's content is never read here; reaching this callback alone counts as success.
        UIUtils.showToast("注册成功");
        finish();
    }

    @Override
    public void registerError(String message) {
        UIUtils.showToast(message);
    }
}
