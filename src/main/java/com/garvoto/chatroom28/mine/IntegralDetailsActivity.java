/*
 * Shows a paged integral-details list inside a pull-to-refresh layout. initView creates the
 * presenter and the list, and initData asks for the first page. The page size and current page are
 * exposed through getPageSize and getCurrentPage. Pull-down resets the page to 1 and pull-up
 * advances it, each followed by a new request. The success callback replaces the rows on page 1
 * and appends to them on later pages.
 */
package com.garvoto.chatroom28.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.bean.IntegralDetailsBean;
import com.garvoto.chatroom28.mine.adapter.IntegralDetailsAdapter;
import com.garvoto.chatroom28.mine.presenter.IntegralDetailsPresenterImpl;
import com.garvoto.chatroom28.mine.view.IntegralDetailsView;
import com.garvoto.chatroom28.widget.SimplePaddingDecoration;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class IntegralDetailsActivity extends QMBaseActivity<IntegralDetailsPresenterImpl> implements IntegralDetailsView {

    @Bind(R.id.recycler_notificationList)
    RecyclerView recyclerNotificationList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as text, so each request asks for 20 items.
     */
    private String pageSize = "20";
    /**
     * A 1-based page counter that is changed before the request is made, so getCurrentPage already
     * reports the new page; after one pull-up from page 1 it returns "2".
     */
    private int pageNumber = 1;

    /**
     * Shared with the adapter by reference, so the success callback edits this list in place and
     * then notifies the adapter.
     */
    private List<IntegralDetailsBean.list> dataSource = new LinkedList<>();
    private IntegralDetailsAdapter adapter;


    @Override
    protected void initView() {
        super.initView();

        setTitleText("积分详情");

        mPresenter = new IntegralDetailsPresenterImpl(this);

        initRefreshLayout(refreshLayout, true, true);

        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();

        getIntegralDetailsList();
    }

    @Override
    public int setLayoutId() {
        return R.layout.integral_details_activity;
    }

    private void getIntegralDetailsList() {
        mPresenter.initIntegralDetails();
    }

    private void initRecyclerView() {

        recyclerNotificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerNotificationList.addItemDecoration(
                new SimplePaddingDecoration(
                        this,
                        true,
                        0,
                        getResources().getDimensionPixelSize(R.dimen.dp10)
                )
        );

        adapter = new IntegralDetailsAdapter(dataSource);
        recyclerNotificationList.setAdapter(adapter);
    }

    @Override
    public void initIntegralDetailsSuccess(IntegralDetailsBean bean) {
        // Both indicators are finished whichever gesture started the request, with a list or not.
        refreshCompleted();
        loadMoreCompleted();

        if (bean != null) {

            if (bean.getList() != null) {

                // Only page 1 clears the old rows, so a refresh replaces the list while later
                // pages append to it. A null bean or a null list leaves the rows as they are.
                if (pageNumber == 1) {
                    dataSource.clear();
                }

                dataSource.addAll(bean.getList());
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void initIntegralDetailsError(String message) {
        UIUtils.showToast(message);
        // A failed page is asked for again by the next pull-up
        if (pageNumber > 1) pageNumber--;
        refreshCompleted();
        loadMoreCompleted();
    }

    @Override
    public String getPageSize() {
        return pageSize;
    }

    @Override
    public String getCurrentPage() {
        // The counter as a string, for example "3" after two pull-ups from page 1.
        return pageNumber + "";
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        pageNumber = 1;
        getIntegralDetailsList();
    }

    @Override
    public void onPullLoadMore() {
        super.onPullLoadMore();
        pageNumber++;
        getIntegralDetailsList();

    }

    /**
     * Starts the screen with no extras, because the list needs no input to load.
     */
    public static void goToActivity(Context context) {
        context.startActivity(new Intent(context, IntegralDetailsActivity.class));
    }
}
