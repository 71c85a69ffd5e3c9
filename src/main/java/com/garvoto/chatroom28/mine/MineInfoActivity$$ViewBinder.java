/*
 * Connects MineInfoActivity's ten display fields to their layout views and sends taps on seven
 * rows and the logout button to its one onViewClicked handler. bind finds each id through the
 * finder with findRequiredView, then castView assigns the view to the field as the declared type.
 * The quoted text names the field or method for the library's error message when a view is
 * missing. unbind clears only the ten fields, so the click listeners stay attached to their views.
 */
package com.garvoto.chatroom28.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.widget.CircleImageView;

/**
 * The type bound T lets this binder serve MineInfoActivity or a subclass; fields are assigned
 * directly, so they must stay non-private in the activity.
 */
public class MineInfoActivity$$ViewBinder<T extends com.garvoto.chatroom28.mine.MineInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout that lacks any of these ids fails binding rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.circleImage_headImg, "field 'circleImageHeadImg'");
    target.circleImageHeadImg = finder.castView(view, R.id.circleImage_headImg, "field 'circleImageHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tv_nickName'");
    target.tv_nickName = finder.castView(view, R.id.tv_nickName, "field 'tv_nickName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tv_wx'");
    target.tv_wx = finder.castView(view, R.id.tv_wx, "field 'tv_wx'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tv_qq'");
    target.tv_qq = finder.castView(view, R.id.tv_qq, "field 'tv_qq'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tv_id'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_vip_status, "field 'tv_vip_status'");
    target.tv_vip_status = finder.castView(view, R.id.tv_vip_status, "field 'tv_vip_status'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'");
    target.tv_phone_num = finder.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'");
    view = finder.findRequiredView(source, R.id.tv_identify, "field 'tv_identify'");
    target.tv_identify = finder.castView(view, R.id.tv_identify, "field 'tv_identify'");
    // The seven click ids are looked up only to attach listeners, so no field keeps them; the
    // activity tells them apart by view id in its switch.
    view = finder.findRequiredView(source, R.id.ll_headImage, "method 'onViewClicked'");
    // The library's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nickName, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gender, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logOut, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Dropping the view references lets the views be collected while the activity object lives on; a
   * later bind assigns them again.
   */
  @Override public void unbind(T target) {
    target.circleImageHeadImg = null;
    target.tv_nickName = null;
    target.tv_age = null;
    target.tv_wx = null;
    target.tv_qq = null;
    target.tv_gender = null;
    target.tv_id = null;
    target.tv_vip_status = null;
    target.tv_phone_num = null;
    target.tv_identify = null;
  }
}
