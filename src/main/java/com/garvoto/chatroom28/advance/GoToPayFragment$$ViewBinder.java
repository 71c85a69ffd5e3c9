/*
 * Binds the five view fields of GoToPayFragment from its inflated layout and sends taps on
 * tv_confirm to the fragment's onViewClicked; unbind clears the same five fields so the fragment
 * keeps no view references after teardown.
 */
package com.garvoto.chatroom28.advance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.chatroom28.R;

public class GoToPayFragment$$ViewBinder<T extends com.garvoto.chatroom28.advance.GoToPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the message
    // names both the field and the click method, so one missing view is reported for both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_back = finder.castView(finder.findRequiredView(source, R.id.fl_back, "field 'fl_back'"), R.id.fl_back, "field 'fl_back'");
    target.tv_common_title = finder.castView(finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    target.rl_title_container = finder.castView(finder.findRequiredView(source, R.id.rl_title_container, "field 'rl_title_container'"), R.id.rl_title_container, "field 'rl_title_container'");
    // top_bar_line is declared as a plain View, so no cast is needed.
    target.top_bar_line = finder.findRequiredView(source, R.id.top_bar_line, "field 'top_bar_line'");
  }

  @Override
  public void unbind(T target) {
    target.tv_confirm = null;
    target.fl_back = null;
    target.tv_common_title = null;
    target.rl_title_container = null;
    target.top_bar_line = null;
  }
}
