/*
 * Looks up the eight grade images of VipGradeActivity, casts each one to its field, and clears all
 * eight again in unbind. VipGradeActivity.initCard reads these fields, so bind has to run before
 * the activity sets up its views.
 */
package com.garvoto.chatroom28.mine;

import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;

public class VipGradeActivity$$ViewBinder<T extends com.garvoto.chatroom28.mine.VipGradeActivity>
    implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if its id is missing from source, so the layout must contain all eight
     * images for binding to succeed.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.vip1_img = finder.castView(finder.findRequiredView(source, R.id.vip1_img,
            "field 'vip1_img'"), R.id.vip1_img, "field 'vip1_img'");
        target.vip2_img = finder.castView(finder.findRequiredView(source, R.id.vip2_img,
            "field 'vip2_img'"), R.id.vip2_img, "field 'vip2_img'");
        target.vip3_img = finder.castView(finder.findRequiredView(source, R.id.vip3_img,
            "field 'vip3_img'"), R.id.vip3_img, "field 'vip3_img'");
        target.vip4_img = finder.castView(finder.findRequiredView(source, R.id.vip4_img,
            "field 'vip4_img'"), R.id.vip4_img, "field 'vip4_img'");
        target.vip5_img = finder.castView(finder.findRequiredView(source, R.id.vip5_img,
            "field 'vip5_img'"), R.id.vip5_img, "field 'vip5_img'");
        target.vip6_img = finder.castView(finder.findRequiredView(source, R.id.vip6_img,
            "field 'vip6_img'"), R.id.vip6_img, "field 'vip6_img'");
        target.vip7_img = finder.castView(finder.findRequiredView(source, R.id.vip7_img,
            "field 'vip7_img'"), R.id.vip7_img, "field 'vip7_img'");
        target.vip8_img = finder.castView(finder.findRequiredView(source, R.id.vip8_img,
            "field 'vip8_img'"), R.id.vip8_img, "field 'vip8_img'");
    }

    /**
     * Nulling the fields drops the activity's references to the views once the screen no longer
     * needs them.
     */
    @Override public void unbind(T target) {
        target.vip1_img = null;
        target.vip2_img = null;
        target.vip3_img = null;
        target.vip4_img = null;
        target.vip5_img = null;
        target.vip6_img = null;
        target.vip7_img = null;
        target.vip8_img = null;
    }
}
