/*
 * Gives activities one start-up order: set the layout from setLayoutId, give the common back
 * button a finish listener, bind ButterKnife fields, then run initView and initData. It also keeps
 * the layout passed to initRefreshLayout, so refreshCompleted and loadMoreCompleted can stop its
 * animations. Fields are unbound on destroy.
 */
package com.garvoto.chatroom28.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;
import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Activity 基类: 加载布局, 绑定控件, 再依次 initView、initData; 标题栏与下拉刷新的公共处理
 */
public abstract class QMBaseActivity<P extends IBasePresenter> extends AppCompatActivity implements RefreshHelper.Host {

    protected P mPresenter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        //公共标题栏的返回键, 子类绑定的点击会覆盖它
        View back = findViewById(R.id.fl_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Bound before initView so that subclasses can use their bound fields there.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * The layout must contain tv_common_title; otherwise findViewById returns null and the setText
     * call throws.
     */
    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_common_title)).setText(title);
    }

    public void initRefreshLayout(SmartRefreshLayout layout, boolean enableLoadMore, boolean enableRefresh) {
        refreshLayout = RefreshHelper.init(layout, enableLoadMore, enableRefresh, this);
    }

    /**
     * Does nothing until initRefreshLayout has stored a layout.
     */
    public void refreshCompleted() {
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    public void loadMoreCompleted() {
        if (refreshLayout != null) refreshLayout.finishLoadMore();
    }

    @Override
    public void onPullDownRefresh() {
    }

    @Override
    public void onPullLoadMore() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
