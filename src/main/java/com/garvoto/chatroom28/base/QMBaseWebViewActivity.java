/*
 * Sets up the subclass's WebView in initView, after ButterKnife binding, and sends loadUrl and
 * postUrl to it.
 */
package com.garvoto.chatroom28.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

/**
 * 网页 Activity 基类: 子类在 setWebView 交出布局里的 WebView
 */
public abstract class QMBaseWebViewActivity extends QMBaseActivity<IBasePresenter> {

    /**
     * Called on every load, so it must return the same WebView each time.
     */
    protected abstract WebView setWebView();

    @Override
    protected void initView() {
        super.initView();
        setUp(setWebView());
    }

    protected void loadUrl(String url) {
        setWebView().loadUrl(url);
    }

    protected void postUrl(String url, byte[] postData) {
        setWebView().postUrl(url, postData);
    }

    //开启 JS 与本地存储, 链接在本页内打开
    static void setUp(WebView webView) {
        // Static and package-visible so that QMBaseWebViewFragment applies the same settings.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
