/*
 * Login screen with three routes to a LoginBean: phone and password through the presenter's login,
 * or a WEIXIN or QQ authorization through UMShareAPI. For the platform routes, the profile fields
 * from the authorization are stored in this activity and exposed through getOpenId, getNickname
 * and getHeadimgurl before wxLogin or qqLogin is called. Every success callback goes through
 * enterMain, which saves the user, opens MainActivity and closes this screen. Every error callback
 * only shows the message, and the register and forgot-password links start their own screens on
 * top of this one.
 */
package com.garvoto.chatroom28.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.MainActivity;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.bean.LoginBean;
import com.garvoto.chatroom28.login.presenter.LoginPresenterImpl;
import com.garvoto.chatroom28.login.view.LoginView;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @description: 登录界面: 手机号密码登录, 微信与QQ登录
 */
public class LoginActivity extends QMBaseActivity<LoginPresenterImpl> implements LoginView {

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_password)
    EditText et_password;

    //第三方授权得到的用户资料
    private String openId, nickname, headimgurl;

    @Override
    public int setLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new LoginPresenterImpl(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password, R.id.btn_wx_login, R.id.btn_qq_login})
    public void onViewClicked(View v) {
        // There is no default branch, so a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.btn_login:
                mPresenter.login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.btn_wx_login:
                // getPlatformInfo asks the platform for authorization together with profile data;
                // the result arrives later in authListener, not here.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.btn_qq_login:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    //授权拿到 openid、昵称、头像后交给对应的第三方登录
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            openId = data.get("openid");
            nickname = data.get("name");
            headimgurl = data.get("iconurl");
            if (platform == SHARE_MEDIA.WEIXIN) {
                mPresenter.wxLogin();
            } else {
                mPresenter.qqLogin();
            }
        }

        // No login request is made on error, and the stored profile fields keep whatever values
        // they held before.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIUtils.showToast("授权失败");
        }

        // A cancelled authorization is silent: it shows no toast and sends no request.
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    //保存用户并进入主界面
    private void enterMain(LoginBean loginBean) {
        // finish after startActivity removes the login screen, so pressing Back from the main
        // screen does not return here.
        AppUtils.saveUserInfo(loginBean.getReturnValue());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public String getAccount() {
        // Spaces are removed from the phone number before the presenter reads it; the password
        // below is passed as typed.
        return AppUtils.removeSpace(et_phone.getText().toString());
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString();
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getHeadimgurl() {
        return headimgurl;
    }

    /**
     * All three success callbacks end in enterMain, so every login route saves the same kind of
     * data and lands on the same screen.
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {
        enterMain(loginBean);
    }

    @Override
    public void loginError(String message) {
        UIUtils.showToast(message);
    }

    @Override
    public void wxLoginSuccess(LoginBean loginBean) {
        enterMain(loginBean);
    }

    @Override
    public void wxLoginError(String message) {
        UIUtils.showToast(message);
    }

    @Override
    public void qqLoginSuccess(LoginBean loginBean) {
        enterMain(loginBean);
    }

    @Override
    public void qqLoginError(String message) {
        UIUtils.showToast(message);
    }
}
