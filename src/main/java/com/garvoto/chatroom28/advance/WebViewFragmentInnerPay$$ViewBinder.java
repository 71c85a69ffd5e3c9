/*
 * Binds the six view fields of WebViewFragmentInnerPay: the web view, the title-bar widgets and
 * the SmartRefreshLayout used for pull-down refresh. No listeners are attached, and unbind nulls
 * every field that bind set.
 */
package com.garvoto.chatroom28.advance;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebViewFragmentInnerPay$$ViewBinder<T extends com.garvoto.chatroom28.advance.WebViewFragmentInnerPay> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup fails at bind time if its id is missing from the inflated layout, so this
    // fragment needs a layout containing all six ids.
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.fl_back = finder.castView(finder.findRequiredView(source, R.id.fl_back, "field 'fl_back'"), R.id.fl_back, "field 'fl_back'");
    target.tv_common_title = finder.castView(finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    target.rl_title_container = finder.castView(finder.findRequiredView(source, R.id.rl_title_container, "field 'rl_title_container'"), R.id.rl_title_container, "field 'rl_title_container'");
    // top_bar_line is a plain View, so it is assigned without a cast.
    target.top_bar_line = finder.findRequiredView(source, R.id.top_bar_line, "field 'top_bar_line'");
    // castView reports 'refreshLayout' by name if the id resolves to a view that is not a
    // SmartRefreshLayout.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.fl_back = null;
    target.tv_common_title = null;
    target.rl_title_container = null;
    target.top_bar_line = null;
    target.refreshLayout = null;
  }
}
