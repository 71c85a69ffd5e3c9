/*
 * Shows messages page by page in a pull-to-refresh list and opens a message's details when an item
 * is tapped. A pull-down resets pageNumber to 1 and a pull-up raises it before the list is
 * requested again. A successful reply replaces the shown items on page 1 and appends them on later
 * pages. The fragment hands itself to MessageFragPresenterImpl as its view. The success, error and
 * refresh methods here implement that view, and taps on items and on the popup's close view are
 * passed on to the same presenter.
 */
package com.garvoto.chatroom28.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BasePopWindow;
import com.garvoto.chatroom28.base.QMBaseFragment;
import com.garvoto.chatroom28.bean.MessageFragBean;
import com.garvoto.chatroom28.home.adapter.MessageFragAdapter;
import com.garvoto.chatroom28.home.presenter.MessageFragPresenterImpl;
import com.garvoto.chatroom28.home.view.MessageFragView;
import com.garvoto.chatroom28.widget.SimplePaddingDecoration;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class MessageFragment extends QMBaseFragment<MessageFragPresenterImpl> implements MessageFragView
        , MessageFragAdapter.MyOnItemClickListener, MessageDetailsPpw.MyPopupWindowOnClickListener {
    @Bind(R.id.recycler_notificationList)
    RecyclerView recyclerNotificationList;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageFragAdapter adapter;
    /**
     * Kept as text, "20", and handed out unchanged by getPageSize.
     */
    private String pageSize = "20";
    /**
     * Counts from 1, and page 1 means a successful reply replaces the list instead of extending
     * it.
     */
    private int pageNumber = 1;
    /**
     * Given to the adapter and changed only in place, never reassigned, so each change is followed
     * by notifyDataSetChanged.
     */
    private List<MessageFragBean.list> dataSource = new LinkedList<>();

    @Override
    protected void initView(View view) {
        super.initView(view);
        // initData asks the presenter for the list, so the presenter has to be assigned here
        // first.
        mPresenter = new MessageFragPresenterImpl(this);
        initRefreshLayout(refreshLayout, true, true);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        getMessageList();
    }

    private void getMessageList() {
        mPresenter.initMessageFragList();
    }

    private void initRecyclerView() {
        recyclerNotificationList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerNotificationList.addItemDecoration(new SimplePaddingDecoration(getContext(), true, 0,
                getResources().getDimensionPixelSize(R.dimen.dp10)));
        adapter = new MessageFragAdapter(dataSource, this);
        recyclerNotificationList.setAdapter(adapter);
    }

    @Override
    public void initMessageFragSuccess(MessageFragBean messageFragBean) {
        // Both indicators finish first, so a null body or list still ends them.
        refreshCompleted();
        loadMoreCompleted();
        if (messageFragBean == null)
            return;
        if (messageFragBean.getList() == null)
            return;

        // Example: after a pull-down pageNumber is 1, so the old rows are cleared and the 20 new
        // ones replace them. After one pull-up it is 2, and the new rows are appended after the
        // first 20.
        if (pageNumber == 1) {
            dataSource.clear();
        }
        dataSource.addAll(messageFragBean.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initMessageFragError(String s) {
        UIUtils.showToast(s);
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
        // Returned as text, for example "2" after one pull-up from a fresh list.
        return pageNumber + "";
    }

    @Override
    public void refresh(int position) {
            // position must be a valid index into dataSource; the item's read status is set to "1"
            // in place and the whole list is redrawn.
            dataSource.get(position).setReadStatus("1");
            adapter.notifyDataSetChanged();

        refreshCompleted();
        loadMoreCompleted();
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // Reset before the request, so getCurrentPage already returns "1" while the request runs.
        pageNumber = 1;
        getMessageList();
    }

    @Override
    public void onPullLoadMore() {
        super.onPullLoadMore();
        // Raised before the request, so getCurrentPage already reports the next page.
        pageNumber++;
        getMessageList();
    }

    @Override
    public int bindingLayout() {
        return R.layout.message_fragment;
    }

    @Override
    public void onMessageItemClick(View itemView, int position) {
        // Gives the presenter this fragment together with the tapped item's id and its index in
        // dataSource.
        mPresenter.showDetailsDialog(getActivity(), this, dataSource.get(position).getId(), position);
    }

    @Override
    public void onCancelBtnClick(View v, BasePopWindow popupWindow) {
        // Reached through the MessageDetailsPpw listener interface after the popup has already
        // dismissed itself.
        mPresenter.cancelPop(getContext());
    }
}
