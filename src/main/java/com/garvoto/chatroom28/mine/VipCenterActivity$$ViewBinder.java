/*
 * Connects VipCenterActivity's seven view fields to their layout ids and sends taps on the pay
 * link, the confirm button and the right-hand frame to its one onViewClicked method. For those
 * three, the same found view is both assigned to its field and given the listener, so the
 * description text names both field and method. The key input, the two expiry texts and the
 * right-hand icon are only assigned. unbind clears all seven fields and leaves the listeners in
 * place.
 */
package com.garvoto.chatroom28.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.chatroom28.R;

public class VipCenterActivity$$ViewBinder<T extends com.garvoto.chatroom28.mine.VipCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails binding when its id is missing from the layout, and the error names
    // the field or method from the quoted text.
    view = finder.findRequiredView(source, R.id.tv_goto_pay, "field 'tv_goto_pay' and method 'onViewClicked'");
    target.tv_goto_pay = finder.castView(view, R.id.tv_goto_pay, "field 'tv_goto_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_code, "field 'et_input_code'");
    target.et_input_code = finder.castView(view, R.id.et_input_code, "field 'et_input_code'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_day_to_end, "field 'tv_day_to_end'");
    target.tv_day_to_end = finder.castView(view, R.id.tv_day_to_end, "field 'tv_day_to_end'");
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    // The tap is bound on the frame fl_iv_right; iv_right gets no listener and is only assigned so
    // its image can be set.
    view = finder.findRequiredView(source, R.id.fl_iv_right, "field 'fl_iv_right' and method 'onViewClicked'");
    target.fl_iv_right = finder.castView(view, R.id.fl_iv_right, "field 'fl_iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
  }

  @Override public void unbind(T target) {
    target.tv_goto_pay = null;
    target.et_input_code = null;
    target.btn_confirm = null;
    target.tv_day_to_end = null;
    target.tv_date_end = null;
    target.fl_iv_right = null;
    target.iv_right = null;
  }
}
