/*
 * Drives the message list screen. initMessageFragList reads paging values from the view and hands
 * them to the module with this presenter as the callback, so the page returns through
 * requestSuccess or requestError and is parsed into MessageFragBean with Gson. showDetailsDialog
 * dims the window, shows a details popup, and restores the window and refreshes the item on
 * dismiss.
 */
package com.garvoto.chatroom28.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BasePopWindow;
import com.garvoto.chatroom28.bean.MessageFragBean;
import com.garvoto.chatroom28.home.MessageDetailsPpw;
import com.garvoto.chatroom28.home.module.MessageFragModule;
import com.garvoto.chatroom28.home.module.MessageFragModuleImpl;
import com.garvoto.chatroom28.home.view.MessageFragView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

/**
 * Only RequestCode_GetMessageFragList results reach the view. Other flags get just the base handling.
 */
public class MessageFragPresenterImpl extends BasePresenterImpl<MessageFragView> implements MessageFragPresenter {
    /**
     * Holds the most recently shown popup; each showDetailsDialog call replaces it, so cancelPop
     * closes only the latest one.
     */
    private MessageDetailsPpw popupWindow;
    private Context mContext;

    private MessageFragModule module = new MessageFragModuleImpl();

    public MessageFragPresenterImpl(MessageFragView view) {
        super(view);
    }

    @Override
    public void initMessageFragList() {
        // The module delivers results on the main thread, so requestSuccess and requestError can
        // update the view directly.
        module.getMessageFragList(view.getCurrentPage(), view.getPageSize(), this);
    }

    @Override
    public void showDetailsDialog(Context context, MessageDetailsPpw.MyPopupWindowOnClickListener myPopWindowOnClickListener,
                                  String content, int position) {
        mContext = context;

        popupWindow = new MessageDetailsPpw(content);
        popupWindow.initPopupWindow(mContext, myPopWindowOnClickListener);
        popupWindow.setCancelOnTouchOutside(true);
        // On dismiss the window alpha returns to 1 and the view redraws the item at the position
        // captured when the popup was opened.
        popupWindow.setOnDismissListener(new BasePopWindow.OnPopupWindowDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(context, 1);
                view.refresh(position);
            }
        });

        // 使屏幕变灰
        setAlpha(mContext,0.5f);
        // The dim is applied before showing, and the dismiss listener undoes it, so these two
        // alpha calls must stay paired.
        popupWindow.showPop(mContext, R.layout.notice_ppw);
    }

    @Override
    public void cancelPop(Context context) {
        if (popupWindow != null)
            popupWindow.disMiss();
    }

    /**
     * 根据键入的值设置窗口透明度
     */
    public void setAlpha(Context mContext, float bgAlpha) {
        // mContext must be an Activity or this cast throws ClassCastException; setAttributes is
        // what applies the changed alpha.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int flag, boolean isCache) {
        super.requestSuccess(jsonObject, flag, isCache);
        // Base handling runs first for every flag; parsing maps the whole response object onto
        // MessageFragBean.
        if (flag == Constants.RequestCode_GetMessageFragList) {
            view.initMessageFragSuccess(new Gson().fromJson(jsonObject, MessageFragBean.class));
        }
    }

    @Override
    public void requestError(String errorMsg, int flag) {
        super.requestError(errorMsg, flag);
        if (flag == Constants.RequestCode_GetMessageFragList) {
            view.initMessageFragError(errorMsg);
        }
    }
}
