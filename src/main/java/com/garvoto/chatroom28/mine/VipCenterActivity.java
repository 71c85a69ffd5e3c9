/*
 * Membership center: shows when the user's membership ends and lets them redeem a purchased key,
 * open the web payment page or open the membership details page. initData asks
 * VipCenterPresenterImpl for the account info, which returns through initPayAuthSuccess to fill
 * the two expiry texts. A key is redeemed through payAuth, and both of its answers reload the info
 * by calling initData again.
 */
package com.garvoto.chatroom28.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseSelectImageActivity;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.PayAuthBean;
import com.garvoto.chatroom28.mine.presenter.VipCenterPresenterImpl;
import com.garvoto.chatroom28.mine.view.VipCenterView;
import com.garvoto.chatroom28.utils.DateUtils;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * 我的VIP，会员中心
 */

public class VipCenterActivity extends QMBaseSelectImageActivity<VipCenterPresenterImpl> implements VipCenterView {
    @Bind(R.id.tv_goto_pay)
    TextView tv_goto_pay;
    @Bind(R.id.et_input_code)
    EditText et_input_code;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;
    @Bind(R.id.tv_day_to_end)
    TextView tv_day_to_end;
    @Bind(R.id.tv_date_end)
    TextView tv_date_end;
    @Bind(R.id.fl_iv_right)
    FrameLayout fl_iv_right;
    @Bind(R.id.iv_right)
    ImageView iv_right;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("会员中心");
        mPresenter = new VipCenterPresenterImpl(this);
        // 初始化右边的按钮
        fl_iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_book_details);

        // The recharge state comes from AppUtils and is read only once, here; any value other than
        // "2" leaves the confirm button enabled.
        if (AppUtils.getRecharge().equals("2")) { // 已永久充值
            btn_confirm.setEnabled(false);
        } else {
            btn_confirm.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initVipCenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.vip_center_activity;
    }


    @OnClick({R.id.tv_goto_pay, R.id.btn_confirm, R.id.fl_iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // An empty key is stopped here with a toast; only a non-empty key, as read by
                // getPayAuthCode, reaches the presenter.
                if (TextUtils.isEmpty(et_input_code.getText().toString())) {
                    UIUtils.showToast("请输入购买的秘钥");
                } else {
                    mPresenter.payAuth();
                }
                break;
            case R.id.tv_goto_pay:
                startActivity(new Intent(this, WebPayActivity.class));
                break;
            case R.id.fl_iv_right:
                startActivity(new Intent(this, VipDetailsActivity.class));
                break;
        }
    }

    @Override
    public void payAuthSuccess(PayAuthBean payAuthBean) {
        UIUtils.showToast(payAuthBean.getMsg());
        // Both the success and failure paths reload the membership info so the shown expiry
        // follows the server. This also calls super.initData again. Only an accepted key marks
        // the user paid; a refused one comes back here too, with success false.
        initData();
        if (payAuthBean.getSuccess()) {
            AppUtils.updateRecharge("1");
        }
    }

    @Override
    public void payAuthError(String msg) {
        UIUtils.showToast(msg);
        initData();
    }

    @Override
    public String getPayAuthCode() {
        return et_input_code.getText().toString();
    }

    @Override
    public void initPayAuthSuccess(BeanAccountInfo beanAccountInfo) {
        if (AppUtils.getRecharge().equals("2")) { // 已永久充值
            tv_date_end.setText("您已经是神皇预测永久VIP会员");
            tv_day_to_end.setText("您可以享受全部神皇预测服务，永久使用");
        } else {
            // The permanent case is decided from the local AppUtils value, not from the reply;
            // otherwise a non-null expiry in the reply is compared with the current time.
            if (beanAccountInfo.getReturnValue().getExpirationTime() != null) { // 有过期时间，已充值
                // Both stamps are parsed as longs, so a non-numeric value throws
                // NumberFormatException; the divisor below treats them as milliseconds.
                long dayToEnd = Long.parseLong(beanAccountInfo.getReturnValue().getExpirationTime()) - Long.parseLong(DateUtils.timeStamp());
                if (dayToEnd > 0) {// 会员未到期
                    tv_date_end.setText("到期时间" + DateUtils.timeStamp2Date(beanAccountInfo.getReturnValue().getExpirationTime(), "yyyy年MM月dd日"));
                    // Whole days come from integer division of the millisecond gap by 86,400,000:
                    // a gap of 129,600,000 (one and a half days) shows 1, and a gap under one day
                    // shows 0 while the membership is still active.
                    tv_day_to_end.setText("您的会员还有" + dayToEnd / (24 * 60 * 60 * 1000) + "天到期");
                } else {
                    // A gap of zero or less, meaning the expiry has passed, shows the same prompt
                    // as having no expiry at all.
                    tv_date_end.setText("点击去充值购买秘钥开通会员");
                    tv_day_to_end.setText("您还未开通会员");
                }
            } else {
                tv_date_end.setText("点击去充值购买秘钥开通会员");
                tv_day_to_end.setText("您还未开通会员");
            }
        }
    }

    @Override
    public void initPayAuthError(String msg) {
        UIUtils.showToast(msg);
    }
}
