/*
 * Screen that sets a new password after SMS verification. It reuses its base class's phone, code
 * and password fields and the code countdown, and adds a second password field. Both button clicks
 * go to its presenter, which reports back through the success and error methods here. On success
 * it shows a toast and closes; on error it only shows the message and leaves the form as it is.
 */
package com.garvoto.chatroom28.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.login.presenter.ForgetPasswordPresenterImpl;
import com.garvoto.chatroom28.login.view.ForgetPasswordView;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * @description: 忘记密码: 短信验证码校验后设新密码, 成功回到登录
 */
public class ForgetPasswordActivity extends SmsCodeActivity<ForgetPasswordPresenterImpl> implements ForgetPasswordView {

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
        // Only tv_get_code and btn_confirm are bound to this handler, so the else branch is always
        // the confirm button.
        if (v.getId() == R.id.tv_get_code) {
            mPresenter.getVerificationCode();
        } else {
            mPresenter.resetPassword();
        }
    }

    @Override
    public String getPasswordAgain() {
        // Returned exactly as typed; unlike the account, no spaces are removed.
        return et_password_again.getText().toString();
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
