/*
 * Looks up the list and refresh views of VipDetailsActivity, casts them and stores them in its
 * fields. bind must run before the activity uses them, and unbind sets both back to null so the
 * activity keeps no views afterwards.
 */
package com.garvoto.chatroom28.mine;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class VipDetailsActivity$$ViewBinder<T extends com.garvoto.chatroom28.mine.VipDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, and the quoted field text
        // names the field in that error.
        target.recyclerNotificationList =
            finder.castView(finder.findRequiredView(source, R.id.recycler_notificationList,
                "field 'recyclerNotificationList'"), R.id.recycler_notificationList,
                "field 'recyclerNotificationList'");
        target.refreshLayout = finder.castView(
            finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"),
            R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override public void unbind(T target) {
        target.recyclerNotificationList = null;
        target.refreshLayout = null;
    }
}
