/*
 * Binds RegisterActivity by first running the SmsCodeActivity binding, which fills the shared
 * phone, code, get-code and password fields. It then routes clicks on the get-code text and the
 * register button to onViewClicked, with repeat clicks debounced.
 */
package com.garvoto.chatroom28.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.chatroom28.R;

public class RegisterActivity$$ViewBinder<T extends com.garvoto.chatroom28.login.RegisterActivity> extends SmsCodeActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // tv_get_code is looked up a second time here: the super call only stored it as a field, and
    // this adds its click listener.
    view = finder.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
