// Stand-in for SmartRefreshLayout's OnRefreshListener (the library is not served by any registry):
// told when a pull down at the top starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
