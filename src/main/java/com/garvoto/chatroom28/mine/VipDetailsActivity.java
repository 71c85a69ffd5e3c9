/*
 * Shows a pull-to-refresh list of VIP detail records. initView creates the presenter and the list,
 * and initData asks the presenter for records. The presenter answers through initVipDetailsSuccess
 * or initVipDetailsError; both stop the refresh and load-more indicators, and a successful answer
 * refills dataSource, which the adapter reads. A pull down or a pull up resets to page 1 and asks
 * again.
 */
package com.garvoto.chatroom28.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.bean.VipDetailsBean;
import com.garvoto.chatroom28.mine.adapter.VipDetailsAdapter;
import com.garvoto.chatroom28.mine.presenter.VipDetailsPresenterImpl;
import com.garvoto.chatroom28.mine.view.VipDetailsView;
import com.garvoto.chatroom28.widget.SimplePaddingDecoration;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class VipDetailsActivity
    extends QMBaseActivity<VipDetailsPresenterImpl> implements VipDetailsView {

    @Bind(R.id.recycler_notificationList) RecyclerView recyclerNotificationList;
    @Bind(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    /**
     * Only ever set to 1 in this class, so each successful answer replaces the rows instead of
     * appending to them.
     */
    private int pageNumber = 1;

    /**
     * The adapter is built over this same list object, which is cleared and refilled but never
     * reassigned. Changes show once notifyDataSetChanged runs.
     */
    private List<VipDetailsBean.list> dataSource = new LinkedList<>();
    private VipDetailsAdapter adapter;

    public static void goToActivity(Context context) {
        context.startActivity(new Intent(context, VipDetailsActivity.class));
    }

    @Override protected void initView() {
        super.initView();
        setTitleText("积分详情");
        // getVipDetailsList calls through mPresenter, so it must be set here before any request is
        // made.
        mPresenter = new VipDetailsPresenterImpl(this);

        initRefreshLayout(refreshLayout, true, false);
        initRecyclerView();
    }

    @Override protected void initData() {
        super.initData();
        getVipDetailsList();
    }

    private void getVipDetailsList() {
        mPresenter.initVipDetails();
    }

    private void initRecyclerView() {
        recyclerNotificationList.setLayoutManager(new LinearLayoutManager(this));
        recyclerNotificationList.addItemDecoration(
            new SimplePaddingDecoration(this, true, 0,
                getResources().getDimensionPixelSize(R.dimen.dp10)));
        adapter = new VipDetailsAdapter(dataSource);
        recyclerNotificationList.setAdapter(adapter);
    }

    @Override public void initVipDetailsSuccess(VipDetailsBean vipDetailsBean) {
        refreshCompleted();
        loadMoreCompleted();
        // A null answer or a null list leaves the current rows untouched, though the indicators
        // above have already been stopped.
        if (vipDetailsBean != null && vipDetailsBean.getList() != null) {
            if (pageNumber == 1) {
                dataSource.clear();
            }
            dataSource.addAll(vipDetailsBean.getList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The rows from the last success stay on screen; only a toast reports the failure.
     */
    @Override public void initVipDetailsError(String error) {
        UIUtils.showToast(error);
        refreshCompleted();
        loadMoreCompleted();
    }

    /**
     * Page 1 makes the next success clear dataSource before adding the new records.
     */
    @Override public void onPullDownRefresh() {
        super.onPullDownRefresh();
        pageNumber = 1;
        getVipDetailsList();
    }

    @Override public void onPullLoadMore() {
        super.onPullLoadMore();
        // The records come whole in one answer (no paging is sent), so it replaces the rows as page 1.
        pageNumber = 1;
        getVipDetailsList();
    }

    @Override public int setLayoutId() {
        return R.layout.integral_details_activity;
    }
}
