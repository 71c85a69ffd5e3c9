/*
 * Shows notices page by page in a pull-to-refresh list and opens a notice's details popup when one
 * is tapped. pageNumber is changed before each list request: a pull-down resets it to 1 and a
 * pull-up raises it. A reply for page 1 replaces the shown notices, and a reply for a later page
 * appends to them. The fragment is passed to NoticeFragPresenterImpl as its NoticeFragView. Item
 * taps and the DetailsPpw close callback are also forwarded to that presenter.
 */
package com.garvoto.chatroom28.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BasePopWindow;
import com.garvoto.chatroom28.base.QMBaseFragment;
import com.garvoto.chatroom28.bean.NoticeFragBean;
import com.garvoto.chatroom28.home.adapter.NoticeFragAdapter;
import com.garvoto.chatroom28.home.presenter.NoticeFragPresenterImpl;
import com.garvoto.chatroom28.home.view.NoticeFragView;
import com.garvoto.chatroom28.widget.SimplePaddingDecoration;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class NoticeFragment extends QMBaseFragment<NoticeFragPresenterImpl> implements NoticeFragView,
        NoticeFragAdapter.MyOnItemClickListener, DetailsPpw.MyPopupWindowOnClickListener {

    @Bind(R.id.recycler_notificationList)
    RecyclerView recyclerNotificationList;//RecyclerView
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//SmartRefreshLayout

    private NoticeFragAdapter adapter;
    private String pageSize = "20";
    /**
     * Starts at 1; a pull-down sets it back to 1 and a pull-up adds one before each request.
     */
    private int pageNumber = 1;
    /**
     * Passed to the adapter's constructor and only ever changed in place.
     */
    private List<NoticeFragBean.list> dataSource = new LinkedList<>();

    //初始化
    @Override
    protected void initView(View view) {
        super.initView(view);
        // getNoticeList uses mPresenter, so it must be assigned here before initData asks for the
        // list.
        mPresenter = new NoticeFragPresenterImpl(this);
        initRefreshLayout(refreshLayout, true, true);
        initRecyclerView();
    }

    //加载布局
    @Override
    public int bindingLayout() {
        return R.layout.notice_fragment;
    }

    //初始化数据
    @Override
    protected void initData() {
        super.initData();
        getNoticeList();
    }

    //获取公告列表
    private void getNoticeList() {
        mPresenter.initNoticeFragList();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        recyclerNotificationList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerNotificationList.addItemDecoration(new SimplePaddingDecoration(getContext(), true, 0,
                getResources().getDimensionPixelSize(R.dimen.dp10)));
        // The adapter receives this fragment as its item-click listener.
        adapter = new NoticeFragAdapter(dataSource, this);
        recyclerNotificationList.setAdapter(adapter);
    }

    //获取公告列表成功
    @Override
    public void initNoticeFragSuccess(NoticeFragBean noticeFragBean) {
        // Both indicators finish first, so a null body or list still ends them.
        refreshCompleted();
        loadMoreCompleted();
        if (noticeFragBean == null)
            return;
        if (noticeFragBean.getList() == null)
            return;

        // Only the first page clears old rows. For example, page 1 returning 20 notices shows
        // exactly those 20, while page 3 adds its rows after the 40 already shown.
        if (pageNumber == 1) {
            dataSource.clear();
        }
        dataSource.addAll(noticeFragBean.getList());
        adapter.notifyDataSetChanged();
    }

    //获取公告列表失败
    @Override
    public void initNoticeFragError(String s) {
        UIUtils.showToast(s);
        // A failed page is asked for again by the next pull-up
        if (pageNumber > 1) pageNumber--;
        refreshCompleted();
        loadMoreCompleted();
    }

    //每页条数
    @Override
    public String getPageSize() {
        return pageSize;
    }

    //获取页码数
    @Override
    public String getCurrentPage() {
        // Converted to text, so a pageNumber of 3 gives "3".
        return pageNumber + "";
    }

    //标记为已读并刷新
    @Override
    public void refresh(int position) {
        // position has to index an existing item; the read status "1" is written into it and the
        // list is redrawn.
        dataSource.get(position).setReadStatus("1");
        adapter.notifyDataSetChanged();

        refreshCompleted();
        loadMoreCompleted();
    }

    //下拉刷新
    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // Set before the request so that getCurrentPage reports "1" during it.
        pageNumber = 1;
        getNoticeList();
    }

    //加载更多
    @Override
    public void onPullLoadMore() {
        super.onPullLoadMore();
        // Raised before the request so that getCurrentPage already names the next page.
        pageNumber++;
        getNoticeList();
    }

    //通知列表条目点击
    @Override
    public void onNoticeItemClick(View itemView, int position) {
        // The presenter gets this fragment with the tapped notice's id and its index in
        // dataSource.
        mPresenter.showDetailsDialog(getActivity(), this, dataSource.get(position).getId(), position);
    }

    //取消
    @Override
    public void onCancelBtnClick(View v, BasePopWindow popupWindow) {
        // Reached through DetailsPpw's listener interface once the popup has dismissed itself.
        mPresenter.cancelPop(getContext());
    }
}
