/*
 * Presenter contract for the notice list: loading a page, showing a details popup for the item at
 * a position, and closing it.
 */
package com.garvoto.chatroom28.home.presenter;

import android.content.Context;

import com.garvoto.chatroom28.home.DetailsPpw;

public interface NoticeFragPresenter {

    void initNoticeFragList();

    /**
     * 展示详情信息
     */
    void showDetailsDialog(Context mContext, DetailsPpw.MyPopupWindowOnClickListener myPopWindowOnClickListener,
                           String content, int position);


    /**
     * 释放pop
     */
    void cancelPop(Context context);
}
