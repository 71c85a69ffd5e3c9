/*
 * Sets a SmartRefreshLayout's pull-down and pull-up switches and turns each gesture into a call on
 * the Host. It returns the same layout for the caller to keep.
 */
package com.garvoto.chatroom28.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * QMBaseActivity 与 QMBaseFragment 共用的刷新设置: 下拉交给 onPullDownRefresh, 上拉交给 onPullLoadMore
 */
class RefreshHelper {

    /**
     * Both base classes implement it with empty methods, and subclasses override the ones they
     * enable.
     */
    interface Host {
        void onPullDownRefresh();

        void onPullLoadMore();
    }

    static SmartRefreshLayout init(SmartRefreshLayout layout, boolean enableLoadMore, boolean enableRefresh, final Host host) {
        layout.setEnableLoadMore(enableLoadMore);
        layout.setEnableRefresh(enableRefresh);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout) {
                // Stopping the animation is left to the host, which does it through
                // refreshCompleted in the base classes.
                host.onPullDownRefresh();
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(SmartRefreshLayout refreshLayout) {
                host.onPullLoadMore();
            }
        });
        return layout;
    }
}
