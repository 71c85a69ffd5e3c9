/*
 * Hosts a tabbed pager whose pages are built only after a broadcast delivers account data.
 * initView registers the receiver and links the TabLayout and ViewPager in both directions, with
 * the adapter reading fragmentList. On the first broadcast the receiver adds one web page and tab
 * per server tab entry, plus a community page when the post switch is "1", then asks the presenter
 * for account info. initMyInfoSuccess then replaces page 0 with a pay prompt or an entertainment
 * web view, depending on the recharge flag.
 */
package com.garvoto.chatroom28.advance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.advance.adapter.MyFragmentAdapter;
import com.garvoto.chatroom28.advance.presenter.WebViewPresenterImpl;
import com.garvoto.chatroom28.advance.view.WebViewView;
import com.garvoto.chatroom28.base.QMBaseFragment;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.community.CommunityFragment;
import com.garvoto.chatroom28.home.NoticeActivity;
import com.garvoto.chatroom28.home.TabWebViewFragment;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WebViewFragment extends QMBaseFragment<WebViewPresenterImpl> implements WebViewView, TabLayout.OnTabSelectedListener {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.iv_notice)
    ImageView iv_notice;

    /**
     * Handed to MyFragmentAdapter in initViewPager and then changed in place by the receiver and
     * initMyInfoSuccess, each change followed by notifyDataSetChanged.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentAdapter adapter;
    Receiver receiver;

    private BeanAccountInfo beanAccountInfo;
    /**
     * Starts from the locally stored recharge flag and is overwritten with the server value in
     * initMyInfoSuccess.
     */
    private String isCharge = AppUtils.getRecharge();
    private int tab_pos = 0;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPresenter = new WebViewPresenterImpl(this);
        //先注册广播
        receiver = new Receiver();
        // Until a broadcast with this action arrives, fragmentList stays empty and the pager has
        // no pages.
        IntentFilter filter = new IntentFilter(Constants.INTENT_DATA_FP_REFRESH_TOP_TAB);
        getContext().registerReceiver(receiver, filter);

        initTabLayout();
        initViewPager();
        adapter.notifyDataSetChanged();

    }

    private void initTabLayout() {
        // Tab taps move the pager through onTabSelected; the page-to-tab direction is wired in
        // initViewPager.
        tabLayout.addOnTabSelectedListener(this);

    }

    private void initViewPager() {
        adapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // set up the tab layout with the view pager
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick({R.id.iv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match fragmentList indices because each tab is added in the same order as
        // its page, and the replacement first page is reinserted at position 0.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void initMyInfoSuccess(BeanAccountInfo info) {
        // Expects fragmentList to hold at least one page. Both branches destroy the current first
        // page, remove its tab, put the new fragment at index 0 and insert a new first tab. For
        // example, with recharge "0" and the pager on page 2, page 0 becomes a GoToPayFragment and
        // its tab is added unselected, so page 2 stays on screen.
        isCharge = info.getReturnValue().getRecharge();

        // Any value other than "0", including an empty string, takes the else branch; a null value
        // throws NullPointerException here.
        if (isCharge.equals("0")) {
            //未购买,第一个tab换成购买页
            adapter.destroyItem(viewPager, 0, adapter.getItem(0));
            tabLayout.removeTabAt(0);
            fragmentList.set(0, new GoToPayFragment());
            // The third argument selects the new tab only when the pager is already on page 0, so
            // the swap does not move the user off their current page.
            tabLayout.addTab(tabLayout.newTab().setText("神皇预测"), 0, viewPager.getCurrentItem() == 0);
            adapter.notifyDataSetChanged();
        } else {
            adapter.destroyItem(viewPager, 0, adapter.getItem(0));
            tabLayout.removeTabAt(0);
            fragmentList.set(0, new WebViewFragmentEntertainment());
            tabLayout.addTab(tabLayout.newTab().setText("神皇预测"), 0, viewPager.getCurrentItem() == 0);
            adapter.notifyDataSetChanged();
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
    }

    @Override
    public int bindingLayout() {
        return R.layout.web_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so the receiver is not left registered after the
        // fragment is destroyed.
        getActivity().unregisterReceiver(receiver);
    }

    //内部类
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // beanAccountInfo is set only here, so only the first broadcast builds the tabs and
            // every later one is ignored.
            if (beanAccountInfo == null) {
                // If the intent carries no dataBean extra, this is null and the loop below throws.
                beanAccountInfo = (BeanAccountInfo) intent.getSerializableExtra("dataBean");
                //得到对象后,按tab列表生成页面,刷新界面
                for (int i = 0; i < beanAccountInfo.getReturnValue().getTabList().size(); i++) {
                    // Each tab entry gets its own TabWebViewFragment whose arguments hold the
                    // entry's URL, floating-button settings and its index as a string, e.g. "0"
                    // for the first entry.
                    TabWebViewFragment tabWebViewFragment = new TabWebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tabUrl", beanAccountInfo.getReturnValue().getTabList().get(i).getTabUrl());
                    bundle.putString("floatSwitch", beanAccountInfo.getReturnValue().getTabList().get(i).getFloatSwitch());
                    bundle.putString("floatImage", beanAccountInfo.getReturnValue().getTabList().get(i).getFloatImage());
                    bundle.putString("floatUrl", beanAccountInfo.getReturnValue().getTabList().get(i).getFloatUrl());
                    bundle.putString("pos", i + "");
                    tabWebViewFragment.setArguments(bundle);
                    fragmentList.add(tabWebViewFragment);
                    adapter.notifyDataSetChanged();
                    tabLayout.addTab(tabLayout.newTab().setText(beanAccountInfo.getReturnValue().getTabList().get(i).getTabName()));
                }
                // The community page is appended after all server tabs only when the stored post
                // switch is exactly "1"; a null or empty value skips it.
                if (!TextUtils.isEmpty(AppUtils.getPostSwitch()) && AppUtils.getPostSwitch().equals("1")) {
                    fragmentList.add(new CommunityFragment());
                    adapter.notifyDataSetChanged();
                    tabLayout.addTab(tabLayout.newTab().setText("神皇圈子"));
                }
                adapter.notifyDataSetChanged();
                //标签建好后按充值状态换第一个页面
                mPresenter.initMyInfo();
            }
        }
    }
}
