/*
 * Hosts two tabbed pages, messages first and notices second, in a ViewPager, and goToActivity
 * opens it. Tabs and fragments are added in the same order, so tab i shows fragment i. The tab and
 * the pager follow each other both ways: selecting a tab moves the pager, and swiping the pager
 * updates the selected tab. Tapping the back view closes the activity.
 */
package com.garvoto.chatroom28.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.advance.adapter.MyFragmentAdapter;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.home.presenter.NoticePresenterImpl;
import com.garvoto.chatroom28.home.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends QMBaseActivity<NoticePresenterImpl> implements NoticeView, TabLayout.OnTabSelectedListener {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.fl_back)
    FrameLayout fl_back;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    private MyFragmentAdapter adapter;
    /**
     * Handed to the adapter while still empty and filled by addTabs afterwards, which is why
     * addTabs ends with notifyDataSetChanged.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.notice_activity;
    }

    public static void goToActivity(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        initTabLayout();
        // initViewPager must run before addTabs, because addTabs notifies the adapter that
        // initViewPager creates.
        initViewPager();
        addTabs();
    }

    private void addTabs() {
        fragmentList.add(new MessageFragment());
        tabLayout.addTab(tabLayout.newTab().setText("消息"));

        fragmentList.add(new NoticeFragment());
        tabLayout.addTab(tabLayout.newTab().setText("公告"));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(this);
    }

    private void initViewPager() {
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeps the selected tab in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @OnClick({R.id.fl_back})
    public void onViewClick(View v) {
            if (v.getId() == R.id.fl_back) {
                finish();
            }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
