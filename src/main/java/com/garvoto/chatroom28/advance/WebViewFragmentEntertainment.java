/*
 * Shows a web page from the stored "other" URL with the title bar hidden. The base web-view
 * fragment gets the bound WebView through setWebView. initView prepares it with initWebView and
 * then posts to the URL.
 */
package com.garvoto.chatroom28.advance;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseWebViewFragment;

public class WebViewFragmentEntertainment extends QMBaseWebViewFragment {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.rl_title_container)
    RelativeLayout rl_title_container;

    @Override
    protected WebView setWebView() {
        return webView;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initWebView();
        rl_title_container.setVisibility(View.GONE);
        // The URL is read from AppUtils each time the view is created, and the body passed is a
        // zero-length byte array.
        postUrl(AppUtils.getOtherUrl(), "".getBytes());
    }

    @Override
    public int bindingLayout() {
        return R.layout.webview_fragment_entertainment;
    }

}
