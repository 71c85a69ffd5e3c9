/*
 * Connects TabWebViewFragment to its inflated layout. bind looks up the WebView, the
 * SmartRefreshLayout and the floating ImageView by id, stores each one in the matching field of
 * the target, and sends taps on the ImageView to onViewClicked. unbind clears those fields again.
 */
package com.garvoto.chatroom28.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.chatroom28.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabWebViewFragment$$ViewBinder<T extends TabWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, and
    // castView does the same if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_huang_entertainment, "field 'btn_huang_entertainment' and method 'onViewClicked'");
    target.btn_huang_entertainment = finder.castView(view, R.id.btn_huang_entertainment, "field 'btn_huang_entertainment'");
    // The debouncing listener ignores repeated taps in quick succession and forwards the view to
    // the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment no longer holds the old views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.refreshLayout = null;
    target.btn_huang_entertainment = null;
  }
}
