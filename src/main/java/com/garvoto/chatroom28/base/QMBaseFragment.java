/*
 * Follows the same start-up order as the activity base, run each time the fragment's view is
 * created: inflate bindingLayout, bind fields to that view, then initView, initData and
 * addListener. Fields are unbound in onDestroyView, so they are null while the fragment has no
 * view.
 */
package com.garvoto.chatroom28.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fragment 基类: 加载布局, 绑定控件, 再依次 initView、initData、addListener; 下拉刷新的公共处理
 */
public abstract class QMBaseFragment<P extends IBasePresenter> extends Fragment implements RefreshHelper.Host {

    protected P mPresenter;
    private SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(bindingLayout(), container, false);
        // Binds against the inflated view, so only this fragment's layout is searched.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        addListener();
        return view;
    }

    public abstract int bindingLayout();

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void addListener() {
    }

    public void initRefreshLayout(SmartRefreshLayout layout, boolean enableLoadMore, boolean enableRefresh) {
        refreshLayout = RefreshHelper.init(layout, enableLoadMore, enableRefresh, this);
    }

    /**
     * Does nothing if initRefreshLayout was never called.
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
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
