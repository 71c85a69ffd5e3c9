/*
 * A popup that shows the sign-in layout and closes when its image is tapped.
 */
package com.garvoto.chatroom28.mine;

import android.view.View;
import android.widget.ImageView;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BasePopWindow;

public class SignInPopupWindow extends BasePopWindow implements View.OnClickListener {

    private ImageView iv_image;

    @Override
    protected int getAnimationId() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.ppw_sgin_in;
    }

    @Override
    protected void initView(View contentView) {
        iv_image = contentView.findViewById(R.id.iv_image);

    }

    @Override
    protected void addListener() {
        super.addListener();
        // Assumes initView has already found iv_image in the content view.
        iv_image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The null check covers a popup window that was never created, so a tap then does nothing.
        if (getPopupWindow() != null) {
            getPopupWindow().dismiss();
        }
    }
}
