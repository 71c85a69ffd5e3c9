/*
 * Binds NoticeActivity's view pager, back view and tab layout by id through ButterKnife and routes
 * back-view clicks to onViewClick. unbind sets all three fields back to null.
 */
package com.garvoto.chatroom28.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.chatroom28.R;

public class NoticeActivity$$ViewBinder<T extends com.garvoto.chatroom28.home.NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    View view;
    view = finder.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'onViewClick'");
    target.fl_back = finder.castView(view, R.id.fl_back, "field 'fl_back'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on the back view
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.fl_back = null;
    target.tabLayout = null;
  }
}
