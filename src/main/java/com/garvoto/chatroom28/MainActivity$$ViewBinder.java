/*
 * Connects MainActivity's rg_main_tab field to the view of the same id when ButterKnife binds the
 * activity, and sets it back to null when ButterKnife unbinds it.
 */
package com.garvoto.chatroom28;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class MainActivity$$ViewBinder<T extends com.garvoto.chatroom28.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_main_tab, "field 'rg_main_tab'");
    target.rg_main_tab = finder.castView(view, R.id.rg_main_tab, "field 'rg_main_tab'");
  }

  @Override public void unbind(T target) {
    target.rg_main_tab = null;
  }
}
