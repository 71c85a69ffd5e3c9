/*
 * Confirmation popup with a title, a message and two buttons, cancel and add. The texts are fixed
 * at construction and written into the layout's views in initView. addListener then wires both
 * buttons to onClick, which forwards each tap to the listener together with the popup itself.
 */
package com.garvoto.chatroom28.ppw;

import android.view.View;
import android.widget.TextView;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BasePopWindow;

public class AddQQPop extends BasePopWindow<AddQQPop.MyPopupWindowOnClickListener> implements View.OnClickListener {
    private TextView tv_cancel, tv_add_qq,tv_title, tv_notice_content;

    private String popupTitle, popupContent;
    public AddQQPop(String popupTitle, String popupContent){
        this.popupTitle = popupTitle;
        this.popupContent = popupContent;
    }

    @Override
    protected void initView(View parent) {
        tv_cancel = parent.findViewById(R.id.tv_cancel);
        tv_add_qq = parent.findViewById(R.id.tv_add_qq);
        tv_title = parent.findViewById(R.id.tv_title);
        tv_notice_content = parent.findViewById(R.id.tv_notice_content);


        // The title and content come from the constructor; a null string leaves the TextView empty
        // rather than failing.
        tv_title.setText(popupTitle);
        tv_notice_content.setText(popupContent);
    }

    @Override
    protected void addListener() {
        super.addListener();

        // These views are assigned in initView, so addListener must run after it or these calls
        // throw NullPointerException.
        tv_cancel.setOnClickListener(this);
        tv_add_qq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getListener() == null)
            return;

        switch (v.getId()) {
            case R.id.tv_add_qq:
                getListener().onAddQQBtnClick(v, this);
                break;
            case R.id.tv_cancel:
                getListener().onAddQQCancel(v, this);
                break;
        }
    }

    @Override
    protected int getAnimationId() {
        return R.style.Album_Item_Card;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.add_qq_ppw;
    }

    //此处声明监听接口，方便Activity调用
    public interface MyPopupWindowOnClickListener {
        void onAddQQBtnClick(View view, BasePopWindow pop);

        void onAddQQCancel(View view, BasePopWindow pop);
    }

}
