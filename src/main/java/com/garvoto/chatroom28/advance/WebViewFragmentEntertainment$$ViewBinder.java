/*
 * Binds the web view and title container of WebViewFragmentEntertainment; with no click handlers,
 * bind only casts and assigns the two fields and unbind nulls them.
 */
package com.garvoto.chatroom28.advance;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class WebViewFragmentEntertainment$$ViewBinder<T extends com.garvoto.chatroom28.advance.WebViewFragmentEntertainment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView checks the found view against the field's type and names the field in the error
    // when the layout holds a different widget type.
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.rl_title_container = finder.castView(finder.findRequiredView(source, R.id.rl_title_container, "field 'rl_title_container'"), R.id.rl_title_container, "field 'rl_title_container'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.rl_title_container = null;
  }
}
