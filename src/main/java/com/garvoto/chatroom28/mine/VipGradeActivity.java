/*
 * Shows the eight VIP grade badges and lights up those the user has reached. initView sets the
 * title and the presenter, then initCard reads the current grade from AppUtils. It switches each
 * badge image, from the first up to that grade, to its red picture. Badges above the grade keep
 * whatever image the layout gives them.
 */
package com.garvoto.chatroom28.mine;

import android.widget.ImageView;

import butterknife.Bind;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseSelectImageActivity;
import com.garvoto.chatroom28.mine.presenter.VipGradePresenterImpl;
import com.garvoto.chatroom28.mine.view.VipGradeView;

public class VipGradeActivity
    extends QMBaseSelectImageActivity<VipGradePresenterImpl> implements VipGradeView {

    /**
     * Badges one to eight in grade order; initCard depends on this numbering when it lights the
     * first N of them.
     */
    @Bind(R.id.vip1_img) ImageView vip1_img;
    @Bind(R.id.vip2_img) ImageView vip2_img;
    @Bind(R.id.vip3_img) ImageView vip3_img;
    @Bind(R.id.vip4_img) ImageView vip4_img;
    @Bind(R.id.vip5_img) ImageView vip5_img;
    @Bind(R.id.vip6_img) ImageView vip6_img;
    @Bind(R.id.vip7_img) ImageView vip7_img;
    @Bind(R.id.vip8_img) ImageView vip8_img;

    @Override protected void initView() {
        super.initView();
        setTitleText("积分等级");
        mPresenter = new VipGradePresenterImpl(this);

        initCard();
    }

    /**
     * Grades are cumulative. For grade "3", vip1_img to vip3_img turn red, while vip4_img to
     * vip8_img keep their layout images.
     */
    private void initCard() {
        // getVipGrade must not return null, since switching on a null String throws
        // NullPointerException. A value outside "1" to "8", such as "0" or "9", matches no case
        // and changes nothing.
        switch (AppUtils.getVipGrade()) {
            case "1":
                vip1_img.setImageResource(R.mipmap.vipcenter_1_red);
                break;
            case "2":
                vip1_img.setImageResource(R.mipmap.vipcenter_1_red);
                vip2_img.setImageResource(R.mipmap.vipcenter_2_red);
                break;
            case "3":
                vip1_img.setImageResource(R.mipmap.vipcenter_1_red);
                vip2_img.setImageResource(R.mipmap.vipcenter_2_red);
                vip3_img.setImageResource(R.mipmap.vipcenter_3_red);
                break;
            case "4":
                vip1_img.setImageResource(R.mipmap.vipcenter_1_red);
                vip2_img.setImageResource(R.mipmap.vipcenter_2_red);
                vip3_img.setImageResource(R.mipmap.vipcenter_3_red);
                vip4_img.setImageResource(R.mipmap.vipcenter_4_red);
                break;
            case "5":
                vip1_img.setImageResource(R.mipmap.vipcenter_1_red);
                vip2_img.setImageResource(R.mipmap.vipcenter_2_red);
                vip3_img.setImageResource(R.mipmap.vipcenter_3_red);
                vip4_img.setImageResource(R.mipmap.vipcenter_4_red);
                vip5_img.setImageResource(R.mipmap.vipcenter_5_red);
                break;
            case "6":
                vip1_img.setImageResource(R.mipmap.vipcenter_1_red);
                vip2_img.setImageResource(R.mipmap.vipcenter_2_red);
                vip3_img.setImageResource(R.mipmap.vipcenter_3_red);
                vip4_img.setImageResource(R.mipmap.vipcenter_4_red);
                vip5_img.setImageResource(R.mipmap.vipcenter_5_red);
                vip6_img.setImageResource(R.mipmap.vipcenter_6_red);
                break;
            case "7":
                vip1_img.setImageResource(R.mipmap.vipcenter_1_red);
                vip2_img.setImageResource(R.mipmap.vipcenter_2_red);
                vip3_img.setImageResource(R.mipmap.vipcenter_3_red);
                vip4_img.setImageResource(R.mipmap.vipcenter_4_red);
                vip5_img.setImageResource(R.mipmap.vipcenter_5_red);
                vip6_img.setImageResource(R.mipmap.vipcenter_6_red);
                vip7_img.setImageResource(R.mipmap.vipcenter_7_red);
                break;
            // The top grade lights all eight badges. The eighth uses duke_red, not a numbered
            // vipcenter picture.
            case "8":
                vip1_img.setImageResource(R.mipmap.vipcenter_1_red);
                vip2_img.setImageResource(R.mipmap.vipcenter_2_red);
                vip3_img.setImageResource(R.mipmap.vipcenter_3_red);
                vip4_img.setImageResource(R.mipmap.vipcenter_4_red);
                vip5_img.setImageResource(R.mipmap.vipcenter_5_red);
                vip6_img.setImageResource(R.mipmap.vipcenter_6_red);
                vip7_img.setImageResource(R.mipmap.vipcenter_7_red);
                vip8_img.setImageResource(R.mipmap.duke_red);
                break;
        }
    }

    @Override protected void initData() {
        super.initData();
    }

    @Override public int setLayoutId() {
        return R.layout.vip_grade_activity;
    }
}
