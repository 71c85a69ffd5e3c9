/*
 * Loads a payment page in the layout's WebView by posting to a fixed address once the view is set
 * up. Tapping the back frame closes the screen.
 */
package com.garvoto.chatroom28.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseWebViewActivity;

public class WebPayActivity extends QMBaseWebViewActivity {

    @Bind(R.id.webView) WebView webView;
    @Bind(R.id.fl_back) FrameLayout fl_back;

    /**
     * Hands the bound webView to the base class, which needs binding to have filled this field
     * first.
     */
    @Override protected WebView setWebView() {
        return webView;
    }

    @Override protected void initView() {
        super.initView();
        postUrl("https://pay.example/web-pay", "".getBytes());
    }

    @Override public int setLayoutId() {
        return R.layout.web_pay_acitivity;
    }

    @OnClick(R.id.fl_back) public void onViewClicked(View v) {
        // The binder attaches this listener only to fl_back, so this check always passes for bound
        // clicks.
        if (v.getId() == R.id.fl_back) {
            finish();
        }
    }
}
