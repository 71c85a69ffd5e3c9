/*
 * Shows one web tab whose address, refresh setup and floating button all come from fragment
 * arguments. initView reads the arguments into fields, sets up the refresh layout and web view,
 * then shows or hides the floating image according to floatSwitch. initData loads tabUrl and ends
 * the refresh, and a pull-down refresh simply runs initData again. Tapping the floating image
 * hands floatUrl to another app.
 */
package com.garvoto.chatroom28.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseWebViewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabWebViewFragment extends QMBaseWebViewFragment {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.btn_huang_entertainment)
    ImageView btn_huang_entertainment;
    private String tabUrl;
    private String floatImage;
    private String floatSwitch;
    private String floatUrl;

    /**
     * Gives the base class the WebView bound from R.id.webView. The field is null before binding
     * and after unbind.
     */
    @Override
    protected WebView setWebView() {
        return webView;
    }

    @Override
    public int bindingLayout() {
        return R.layout.webview_fragment_entertainment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // pos starts empty, so when there are no arguments the second initRefreshLayout call below
        // is the one that runs.
        String pos = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabUrl = arguments.getString("tabUrl");
            floatSwitch = arguments.getString("floatSwitch");
            floatImage = arguments.getString("floatImage");
            floatUrl = arguments.getString("floatUrl");
            pos = arguments.getString("pos");
        }

        // Only pos "0" passes true as the third initRefreshLayout argument. For example, pos "2"
        // passes false.
        if (pos.equals("0")) {
            initRefreshLayout(refreshLayout, false, true);
        } else {
            initRefreshLayout(refreshLayout, false, false);
        }
        initWebView();
        // The button shows only when floatSwitch is exactly "1". A null, empty or other value
        // hides it with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(floatSwitch) && floatSwitch.equals("1")) {
            btn_huang_entertainment.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap().load(floatImage).into(btn_huang_entertainment);
        } else {
            btn_huang_entertainment.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // tabUrl is whatever the arguments held. It stays null when no arguments were given.
        loadUrl(tabUrl);
        refreshCompleted();
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // Refresh reuses initData, so each pull reloads tabUrl and then ends the refresh.
        initData();
    }

    @OnClick(R.id.btn_huang_entertainment)
    public void onViewClicked(View view) {
        // The switch reacts only to the floating button's id.
        switch (view.getId()) {

            case R.id.btn_huang_entertainment:
                // Opens floatUrl in an external viewer. Nothing happens while it is empty.
                if (!TextUtils.isEmpty(floatUrl)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(floatUrl));
                    startActivity(intent);
                }

                break;
        }
    }
}
