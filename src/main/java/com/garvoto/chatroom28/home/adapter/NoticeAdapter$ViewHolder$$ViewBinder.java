/*
 * Fills a NoticeAdapter row holder. bind locates the notice title, the date and the red-point
 * image by id and assigns them to the holder. unbind clears those references.
 */
package com.garvoto.chatroom28.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent or the view has the wrong type, the lookup fails with the quoted field
    // text.
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
    target.tv_notice_title = finder.castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.iv_red_point, "field 'iv_red_point'");
    target.iv_red_point = finder.castView(view, R.id.iv_red_point, "field 'iv_red_point'");
  }

  @Override 
  public void unbind(T target) {
    target.tv_notice_title = null;
    target.tv_date = null;
    target.iv_red_point = null;
  }
}
