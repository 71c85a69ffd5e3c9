/*
 * Shows the VIP web page under a themed title bar with pull-down refresh. initView styles the
 * title bar and sets up refreshing and the web view. initData posts to the VIP URL and ends the
 * refresh state. Pulling down calls initData again, so each refresh reloads the page.
 */
package com.garvoto.chatroom28.advance;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseWebViewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebViewFragmentInnerPay extends QMBaseWebViewFragment {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.fl_back)
    FrameLayout fl_back;
    @Bind(R.id.tv_common_title)
    TextView tv_common_title;
    @Bind(R.id.rl_title_container)
    RelativeLayout rl_title_container;
    @Bind(R.id.top_bar_line)
    View top_bar_line;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected WebView setWebView() {
        return webView;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        fl_back.setVisibility(View.INVISIBLE);
        tv_common_title.setText("高级预测");
        tv_common_title.setTextColor(getResources().getColor(R.color.white));
        rl_title_container.setBackgroundColor(getResources().getColor(R.color.color_red_theme));
        top_bar_line.setBackgroundColor(getResources().getColor(R.color.red));
        initRefreshLayout(refreshLayout, false, true);
        initWebView();
    }

    @Override
    public void initData() {
        super.initData();
        postUrl(AppUtils.getVipUrl(), "".getBytes());
        // Called straight after postUrl, so the refresh state ends as soon as the request is
        // issued, not when the page finishes loading.
        refreshCompleted();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // Reloading goes through initData, so a pull and the first load follow the same path.
        initData();
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_pay;
    }

}
