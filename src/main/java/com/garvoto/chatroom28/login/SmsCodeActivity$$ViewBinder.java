/*
 * Fills the four fields that SmsCodeActivity declares, so each subclass binder gets them by
 * calling super.bind first. It adds no click handlers; every subclass binder adds those for its
 * own buttons.
 */
package com.garvoto.chatroom28.login;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class SmsCodeActivity$$ViewBinder<T extends com.garvoto.chatroom28.login.SmsCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All four ids are required, so any layout used by a subclass must contain et_phone, et_code,
    // tv_get_code and et_password.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
  }

  /**
   * After unbind the fields are null, so a getter such as getAccount called afterwards throws
   * instead of reading a detached view.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.et_password = null;
  }
}
