/*
 * Two-button popup, cancel and confirm, built from the pop_update_new_version layout. Unlike the
 * other popups it takes no constructor data and sets no text in initView. Taps on either button go
 * to the listener along with the popup itself.
 */
package com.garvoto.chatroom28.ppw;

import android.view.View;
import android.widget.TextView;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BasePopWindow;

public class UpdateToNewestVersionPop extends BasePopWindow<UpdateToNewestVersionPop.MyPopupWindowOnClickListener> implements View.OnClickListener {
    private TextView content_prime, confirm, cancel;

    @Override
    protected void initView(View parent) {
        content_prime = parent.findViewById(R.id.content_prime);
        cancel = parent.findViewById(R.id.cancel);
        confirm = parent.findViewById(R.id.confirm);
    }

    @Override
    protected void addListener() {
        super.addListener();

        // cancel and confirm are assigned in initView, which must therefore run first or these
        // calls throw NullPointerException.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getListener() == null)
            return;

        switch (v.getId()) {
            case R.id.cancel:
                getListener().onCancelBtnClick(v, this);
                break;
            case R.id.confirm:
                getListener().onConfirmBtnClick(v, this);
                break;
        }
    }

    @Override
    protected int getAnimationId() {
        // Returns 0 where the other popups return a style resource.
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.pop_update_new_version;
    }

    //此处声明监听接口，方便Activity调用
    public interface MyPopupWindowOnClickListener {
        void onCancelBtnClick(View view, BasePopWindow pop);

        void onConfirmBtnClick(View view, BasePopWindow pop);
    }
}
