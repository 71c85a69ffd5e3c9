/*
 * Drives the notice list screen. initNoticeFragList reads paging values from the view and hands
 * them to the module with this presenter as the callback, so the page returns through
 * requestSuccess or requestError and is parsed into NoticeFragBean with Gson. showDetailsDialog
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
import com.garvoto.chatroom28.bean.NoticeFragBean;
import com.garvoto.chatroom28.home.DetailsPpw;
import com.garvoto.chatroom28.home.module.NoticeFragModule;
import com.garvoto.chatroom28.home.module.NoticeFragModuleImpl;
import com.garvoto.chatroom28.home.view.NoticeFragView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

/**
 * Only RequestCode_GetNoticeFragList results reach the view. Other flags get just the base handling.
 */
public class NoticeFragPresenterImpl extends BasePresenterImpl<NoticeFragView> implements NoticeFragPresenter {
    /**
     * Holds the most recently shown popup; each showDetailsDialog call replaces it, so cancelPop
     * closes only the latest one.
     */
    private DetailsPpw popupWindow;
    private Context mContext;

    private NoticeFragModule module = new NoticeFragModuleImpl();

    public NoticeFragPresenterImpl(NoticeFragView view) {
        super(view);
    }

    @Override
    public void initNoticeFragList() {
        // The module delivers results on the main thread, so requestSuccess and requestError can
        // update the view directly.
        module.getNoticeFragList(view.getCurrentPage(), view.getPageSize(), this);
    }

    @Override
    public void showDetailsDialog(Context context, DetailsPpw.MyPopupWindowOnClickListener myPopWindowOnClickListener,
                                  String content, int position) {
        mContext = context;

        popupWindow = new DetailsPpw(content);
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
        // NoticeFragBean.
        if (flag == Constants.RequestCode_GetNoticeFragList) {
            view.initNoticeFragSuccess(new Gson().fromJson(jsonObject, NoticeFragBean.class));
        }
    }

    @Override
    public void requestError(String errorMsg, int flag) {
        super.requestError(errorMsg, flag);
        if (flag == Constants.RequestCode_GetNoticeFragList) {
            view.initNoticeFragError(errorMsg);
        }
    }
}
