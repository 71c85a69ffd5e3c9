/*
 * Connects MessageFragment's list and refresh-layout fields to the views with those ids through
 * ButterKnife, and unbind sets both fields back to null.
 */
package com.garvoto.chatroom28.home;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class MessageFragment$$ViewBinder<T extends com.garvoto.chatroom28.home.MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the quoted field, when a view is absent, so both ids must
    // exist in the fragment's layout.
    target.recyclerNotificationList = finder.castView(finder.findRequiredView(source, R.id.recycler_notificationList, "field 'recyclerNotificationList'"), R.id.recycler_notificationList, "field 'recyclerNotificationList'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerNotificationList = null;
    target.refreshLayout = null;
  }
}
