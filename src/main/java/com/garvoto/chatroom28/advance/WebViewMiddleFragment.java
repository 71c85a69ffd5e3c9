/*
 * Shows either a pay prompt or the VIP web page in one container, chosen by the recharge flag the
 * presenter returns. initView creates both child fragments once. initData asks the presenter for
 * account info, and initMyInfoSuccess picks GoToPayFragment when the flag is "0" and
 * WebViewFragmentInnerPay otherwise. switchFragment adds or shows the chosen child and hides the
 * previous one, and the check repeats each time this fragment is shown again.
 */
package com.garvoto.chatroom28.advance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.advance.presenter.WebViewMiddlePresenterImpl;
import com.garvoto.chatroom28.advance.view.WebViewMiddleView;
import com.garvoto.chatroom28.base.QMBaseFragment;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

public class WebViewMiddleFragment extends QMBaseFragment<WebViewMiddlePresenterImpl> implements WebViewMiddleView {

    @Bind(R.id.ll_container)
    LinearLayout ll_container;

    /**
     * The child shown last; null until the first switch, after which switchFragment hides it
     * before showing another child.
     */
    private Fragment currentFragment;
    private GoToPayFragment goToPayFragment;
    private WebViewFragmentInnerPay payFragment;
    /**
     * Seeded from the stored flag, then replaced by each server response.
     */
    private String isCharge = AppUtils.getRecharge();

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPresenter = new WebViewMiddlePresenterImpl(this);
        payFragment = new WebViewFragmentInnerPay();
        goToPayFragment = new GoToPayFragment();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initMyMiddleInfo();
    }

    /**
     * 1，如果目标没有add,那就隐藏当前fragment,再add目标
     * 2，如果add了,那就底层(已经存在的)hide,当前(目标)show
     * 3，提交事务
     *
     * @param currentFragment
     */
    private void switchFragment(Fragment currentFragment) {
        //应答到达时页面可能已离开界面: 已脱离就不换, 已保存状态仍照换
        if (getActivity() == null) return;
        // Children are added through the activity's fragment manager, so ll_container must be in
        // the activity's view hierarchy when the transaction runs.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // First showing of a target: hide the previous child if any, then add the target. For
        // example, the first response with flag "0" finds currentFragment null, so it only adds
        // goToPayFragment.
        if (!currentFragment.isAdded()) {
            if (this.currentFragment != null) {
                transaction.hide(this.currentFragment);
            }
            transaction.add(R.id.ll_container, currentFragment).commitAllowingStateLoss();
        } else {
            // The target was added earlier; currentFragment is non-null here because children are
            // only added in this method, which records them below. If the same child is chosen
            // again, hide and show run in one transaction and it ends up shown.
            transaction.hide(this.currentFragment).show(currentFragment).commitAllowingStateLoss();
        }
        this.currentFragment = currentFragment;
    }

    @Override
    public void initMyInfoSuccess(BeanAccountInfo info) {
        isCharge = info.getReturnValue().getRecharge();
        // Any other value, including an empty string, shows the VIP page; a null flag throws
        // NullPointerException.
        if (isCharge.equals("0")) {
            switchFragment(goToPayFragment);
        } else {
            switchFragment(payFragment);
        }
    }

    @Override
    public void initMyInfoError(String message) {
        UIUtils.showToast(message);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible the account info is fetched again, so a changed
        // recharge flag swaps the pay prompt for the VIP page or back.
        if (!hidden){
            initData();
        }
    }

    @Override
    public int bindingLayout() {
        return R.layout.web_view_middle_fragment;
    }

}
