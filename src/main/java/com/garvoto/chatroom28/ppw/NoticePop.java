/*
 * Single-button popup showing a notice title and content taken from a BeanPopNoticeWindow. The
 * bean is kept from construction and read in initView, and tapping confirm forwards the view and
 * the popup to the listener.
 */
package com.garvoto.chatroom28.ppw;

import android.view.View;
import android.widget.TextView;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BasePopWindow;
import com.garvoto.chatroom28.bean.BeanPopNoticeWindow;

public class NoticePop extends BasePopWindow<NoticePop.MyPopupWindowOnClickListener> implements View.OnClickListener {

    private TextView tv_confirm, tv_title, tv_notice_content;

    private BeanPopNoticeWindow bean;

    public NoticePop(BeanPopNoticeWindow bean) {
        this.bean = bean;
    }

    @Override
    protected void initView(View parent) {
        tv_title = parent.findViewById(R.id.tv_title);
        tv_notice_content = parent.findViewById(R.id.tv_notice_content);
        tv_confirm = parent.findViewById(R.id.tv_confirm);

        // Both the bean and its getReturnValue() must be non-null here, otherwise initView throws
        // NullPointerException.
        tv_title.setText(bean.getReturnValue().getTitle());
        tv_notice_content.setText(bean.getReturnValue().getContent());
    }

    @Override
    protected void addListener() {
        super.addListener();
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getListener() == null)
            return;

        // Only the confirm button is wired, so no other id reaches this switch; a click with no
        // listener set is already ignored above.
        switch (v.getId()) {
            case R.id.tv_confirm:
                getListener().onNoticeBtnClick(v, this);
                break;
        }
    }

    @Override
    protected int getAnimationId() {
        return R.style.Album_Item_Card;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.notice_pop;
    }

    //此处声明监听接口，方便Activity调用
    public interface MyPopupWindowOnClickListener {
        void onNoticeBtnClick(View view, BasePopWindow pop);
    }
}
