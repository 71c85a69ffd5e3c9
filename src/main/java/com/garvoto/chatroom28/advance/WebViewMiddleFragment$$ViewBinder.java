/*
 * Binds the single container layout of WebViewMiddleFragment into ll_container and clears it on
 * unbind.
 */
package com.garvoto.chatroom28.advance;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class WebViewMiddleFragment$$ViewBinder<T extends com.garvoto.chatroom28.advance.WebViewMiddleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ll_container = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'll_container'"), R.id.ll_container, "field 'll_container'");
  }

  @Override
  public void unbind(T target) {
    target.ll_container = null;
  }
}
