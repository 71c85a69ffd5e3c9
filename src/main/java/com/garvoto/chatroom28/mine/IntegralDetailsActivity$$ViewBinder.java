/*
 * Wires the two view fields of IntegralDetailsActivity: bind looks up each id in the given source
 * through the Finder and casts it to the field's type, failing when a required view is absent.
 * unbind then drops both references.
 */
package com.garvoto.chatroom28.mine;

import com.garvoto.chatroom28.R;

public class IntegralDetailsActivity$$ViewBinder<T extends IntegralDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerNotificationList = finder.castView(finder.findRequiredView(source, R.id.recycler_notificationList, "field 'recyclerNotificationList'"), R.id.recycler_notificationList, "field 'recyclerNotificationList'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    public void unbind(T target) {
        target.recyclerNotificationList = null;
        target.refreshLayout = null;
    }
}
