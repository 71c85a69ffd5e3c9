/*
 * Hosts a web tab that posts to AppUtils.getFreeUrl(). initView sets up the refresh layout and web
 * view and registers a Receiver, and onDestroyView unregisters it, so the receiver lives exactly
 * as long as the view. Broadcasts write otherUrl and toggle the floating button. A tap on the
 * button opens otherUrl outside the app. A pull-down refresh reruns initData, which posts again
 * and then ends the refresh.
 */
package com.garvoto.chatroom28.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseWebViewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Web tab whose floating button is set up later by the INTENT_DATA_FP_REFRESH_BOTTOM_ICON
 * broadcast rather than by arguments.
 */
public class WebViewFragmentInnerFree extends QMBaseWebViewFragment {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.btn_huang_entertainment)
    ImageView btn_huang_entertainment;
    /**
     * Written only by Receiver.onReceive and read by onViewClicked. It stays null until the first
     * broadcast arrives.
     */
    private String otherUrl;
    private Receiver receiver;

    @Override
    protected WebView setWebView() {
        return webView;
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_free;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initRefreshLayout(refreshLayout, false, true);
        initWebView();
        // A new receiver is registered each time initView runs, and let go with the view.
        receiver = new Receiver();
        IntentFilter intentFilter = new IntentFilter(Constants.INTENT_DATA_FP_REFRESH_BOTTOM_ICON);
        // From TIRAMISU on, an export flag is passed. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Each call posts to the current value of AppUtils.getFreeUrl() rather than to a stored
        // address.
        postUrl(AppUtils.getFreeUrl(), "".getBytes());
        refreshCompleted();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView. The two must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        getContext().unregisterReceiver(receiver);
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        // A pull-down refresh just posts again through initData.
        initData();
    }

    @OnClick(R.id.btn_huang_entertainment)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_huang_entertainment:
                // Opens otherUrl from the last broadcast. Nothing happens while it is empty.
                if (!TextUtils.isEmpty(otherUrl)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(otherUrl));
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Handles the INTENT_DATA_FP_REFRESH_BOTTOM_ICON broadcasts. Each one sets otherUrl and shows or
     * hides the floating button.
     */
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String imageUrl = intent.getStringExtra("floatImage");
            // otherUrl is overwritten on every broadcast. A broadcast without that extra clears
            // the link, and later taps then do nothing.
            otherUrl = intent.getStringExtra("otherUrl");
            String floatSwitch = intent.getStringExtra("floatSwitch");

            // The button is shown only for floatSwitch "1". A missing or different value hides it
            // with GONE.
            if (!TextUtils.isEmpty(floatSwitch) && floatSwitch.equals("1")) {
                btn_huang_entertainment.setVisibility(View.VISIBLE);
                // Glide is given the context passed to onReceive, not the fragment's.
                Glide.with(context).asBitmap().load(imageUrl).into(btn_huang_entertainment);
            } else {
                btn_huang_entertainment.setVisibility(View.GONE);
            }
        }
    }
}
