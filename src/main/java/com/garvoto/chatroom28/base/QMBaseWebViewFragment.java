/*
 * Fragment counterpart of the web activity base. Unlike that base, nothing here calls initWebView,
 * so a subclass calls it once its WebView is bound.
 */
package com.garvoto.chatroom28.base;

import android.webkit.WebView;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

/**
 * 网页 Fragment 基类: 子类在 setWebView 交出布局里的 WebView
 */
public abstract class QMBaseWebViewFragment extends QMBaseFragment<IBasePresenter> {

    protected abstract WebView setWebView();

    protected void initWebView() {
        QMBaseWebViewActivity.setUp(setWebView());
    }

    protected void loadUrl(String url) {
        setWebView().loadUrl(url);
    }

    protected void postUrl(String url, byte[] postData) {
        setWebView().postUrl(url, postData);
    }
}
