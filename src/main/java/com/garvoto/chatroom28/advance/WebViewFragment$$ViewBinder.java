/*
 * Binds the pager, tab strip and notice icon of WebViewFragment and routes icon taps to
 * onViewClicked; unbind nulls the same three fields.
 */
package com.garvoto.chatroom28.advance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.chatroom28.R;

public class WebViewFragment$$ViewBinder<T extends com.garvoto.chatroom28.advance.WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    // The found view is kept in a local because it is used twice: cast into iv_notice and given
    // the click listener.
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'iv_notice' and method 'onViewClicked'");
    target.iv_notice = finder.castView(view, R.id.iv_notice, "field 'iv_notice'");
    // Repeat taps in quick succession are dropped, so the notice screen is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.iv_notice = null;
  }
}
