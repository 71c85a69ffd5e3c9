/*
 * Hosts four pages as fragments that are added once and afterwards only shown or hidden, so each
 * keeps its state across tab switches. On start it asks the presenter for account info, the notice
 * window and the newest version, and each answer comes back through a MainView callback below.
 * Account info is broadcast to the pages and kept in accountInfo for the popup getters, and only
 * then is the add-QQ window requested. Popup button clicks go straight back to the presenter.
 */
package com.garvoto.chatroom28;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.garvoto.chatroom28.advance.WebViewFragment;
import com.garvoto.chatroom28.advance.WebViewMiddleFragment;
import com.garvoto.chatroom28.base.BasePopWindow;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.BeanNewestVersion;
import com.garvoto.chatroom28.home.WebViewFragmentInnerFree;
import com.garvoto.chatroom28.mine.MineFragment;
import com.garvoto.chatroom28.ppw.AddQQPop;
import com.garvoto.chatroom28.ppw.NoticePop;
import com.garvoto.chatroom28.ppw.UpdateToNewestVersionPop;
import com.garvoto.chatroom28.presenter.MainPresenterImpl;
import com.garvoto.chatroom28.view.MainView;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

/**
 * @description: 主界面: 底部四个页面切换显示; 启动时取账户信息并广播给各页面, 弹公告、新版本、加QQ窗口
 */
public class MainActivity extends QMBaseActivity<MainPresenterImpl> implements MainView, RadioGroup.OnCheckedChangeListener,
        NoticePop.MyPopupWindowOnClickListener, UpdateToNewestVersionPop.MyPopupWindowOnClickListener,
        AddQQPop.MyPopupWindowOnClickListener {

    @Bind(R.id.rg_main_tab)
    RadioGroup rg_main_tab;

    //首页、高级、免费、我的
    private Fragment[] fragments = {new WebViewFragment(), new WebViewMiddleFragment(),
            new WebViewFragmentInnerFree(), new MineFragment()};
    /**
     * The page now visible. onCheckedChanged hides it before showing the new one, so one page is
     * shown at a time.
     */
    private Fragment currentFragment;
    /**
     * Null until initMyInfoSuccess runs.
     */
    private BeanAccountInfo.ReturnValue accountInfo;

    @Override
    public int setLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new MainPresenterImpl(this);
        // One transaction adds and hides all four fragments and then shows the first, so later
        // switches only need hide and show, never add or replace.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_main_container, fragment).hide(fragment);
        }
        currentFragment = fragments[0];
        transaction.show(currentFragment).commit();
        rg_main_tab.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initMyInfo();
        mPresenter.popNoticeWindow(this, this);
        mPresenter.getNewestVersion();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's position among the group's children picks the fragment, so the
        // buttons must be direct children in the same order as fragments. For example, checking
        // the third button gives index 2, which shows WebViewFragmentInnerFree.
        int index = group.indexOfChild(group.findViewById(checkedId));
        getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragments[index]).commit();
        currentFragment = fragments[index];
    }

    //账户信息到达: 通知免费页的悬浮按钮与首页的顶部标签, 再弹加QQ窗口
    @Override
    public void initMyInfoSuccess(BeanAccountInfo info) {
        accountInfo = info.getReturnValue();
        // setPackage limits delivery to receivers inside this app. The bottom-icon receiver gets
        // the three float fields as extras.
        sendBroadcast(new Intent(Constants.INTENT_DATA_FP_REFRESH_BOTTOM_ICON).setPackage(getPackageName())
                .putExtra("floatImage", accountInfo.getFloatImage())
                .putExtra("otherUrl", accountInfo.getOtherUrl())
                .putExtra("floatSwitch", accountInfo.getFloatSwitch()));
        sendBroadcast(new Intent(Constants.INTENT_DATA_FP_REFRESH_TOP_TAB).setPackage(getPackageName())
                .putExtra("dataBean", info));
        // Requested only now, because getAddFriendQQ reads accountInfo, which this method has just
        // set.
        mPresenter.popAddQQWindow(this, this);
    }

    @Override
    public void initMyInfoError(String errorInfo) {
        UIUtils.showToast(errorInfo);
    }

    /**
     * Like the two getters after it, this reads accountInfo, so it only works once
     * initMyInfoSuccess has stored it.
     */
    @Override
    public String getPopupTitle() {
        return accountInfo.getPopupTitle();
    }

    @Override
    public String getPopupContent() {
        return accountInfo.getPopupContent();
    }

    @Override
    public String getAddFriendQQ() {
        return accountInfo.getAddFriendQQ();
    }

    //服务器上的版本比本应用新时弹出更新窗口
    @Override
    public void getNewestVersionSuccess(BeanNewestVersion beanNewestVersion) {
        try {
            // For example, a server versionCode of 12 against an installed 11 shows the update
            // dialog. An equal or lower server code shows nothing.
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if (beanNewestVersion.getReturnValue().getVersionCode() > versionCode) {
                mPresenter.showConfirmDialog(this, this);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If looking up the app's own package fails, the error is only printed and no dialog
            // appears.
            e.printStackTrace();
        }
    }

    @Override
    public void getNewestVersionError(String errorInfo) {
        UIUtils.showToast(errorInfo);
    }

    /**
     * The popup click callbacks do no work here. Each one forwards to the presenter, which handles
     * the window it showed.
     */
    @Override
    public void onNoticeBtnClick(View view, BasePopWindow pop) {
        mPresenter.cancelNoticePop();
    }

    @Override
    public void onCancelBtnClick(View view, BasePopWindow pop) {
        mPresenter.cancelPop();
    }

    @Override
    public void onConfirmBtnClick(View view, BasePopWindow pop) {
        mPresenter.confirmPop();
    }

    @Override
    public void onAddQQBtnClick(View view, BasePopWindow pop) {
        mPresenter.AddQQConfirmPop(this);
    }

    @Override
    public void onAddQQCancel(View view, BasePopWindow pop) {
        mPresenter.cancelAddQQPop();
    }
}
