/*
 * Wires one VIP-detail row: bind finds the three text views by id in the inflated row and assigns
 * them to the holder. unbind nulls them again. It is driven by ButterKnife.bind in
 * VipDetailsAdapter.ViewHolder's constructor.
 */
package com.garvoto.chatroom28.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class VipDetailsAdapter$ViewHolder$$ViewBinder<T extends VipDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids and field names match IntegralDetailsAdapter's binder because both holders use the
    // same row layout.
    view = finder.findRequiredView(source, R.id.tv_integral_detail, "field 'tv_integral_detail'");
    target.tv_integral_detail = finder.castView(view, R.id.tv_integral_detail, "field 'tv_integral_detail'");
    view = finder.findRequiredView(source, R.id.tv_integral_time, "field 'tv_integral_time'");
    target.tv_integral_time = finder.castView(view, R.id.tv_integral_time, "field 'tv_integral_time'");
    view = finder.findRequiredView(source, R.id.tv_integral_num, "field 'tv_integral_num'");
    target.tv_integral_num = finder.castView(view, R.id.tv_integral_num, "field 'tv_integral_num'");
  }

  /**
   * After unbind the fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_integral_detail = null;
    target.tv_integral_time = null;
    target.tv_integral_num = null;
  }
}
