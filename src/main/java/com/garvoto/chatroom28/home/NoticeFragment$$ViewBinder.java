/*
 * Binds NoticeFragment's list and refresh-layout fields to their views by id through ButterKnife,
 * and clears both again in unbind.
 */
package com.garvoto.chatroom28.home;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class NoticeFragment$$ViewBinder<T extends com.garvoto.chatroom28.home.NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerNotificationList = finder.castView(finder.findRequiredView(source, R.id.recycler_notificationList, "field 'recyclerNotificationList'"), R.id.recycler_notificationList, "field 'recyclerNotificationList'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the fragment's references to the unbound views.
    target.recyclerNotificationList = null;
    target.refreshLayout = null;
  }
}
