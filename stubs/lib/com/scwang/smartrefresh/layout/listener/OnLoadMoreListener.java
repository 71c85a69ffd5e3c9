// Stand-in for SmartRefreshLayout's OnLoadMoreListener (the library is not served by any registry):
// told when a pull up at the bottom starts loading more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
