/*
 * Wires the zoomScrollView field of MineFragment to the view with that id in the given source,
 * failing when it is absent, and clears the field again in unbind.
 */
package com.garvoto.chatroom28.mine;

import com.garvoto.chatroom28.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.zoomScrollView = finder.castView(finder.findRequiredView(source, R.id.zoomScrollView, "field 'zoomScrollView'"), R.id.zoomScrollView, "field 'zoomScrollView'");
    }

    public void unbind(T target) {
        target.zoomScrollView = null;
    }
}
