/*
 * Declares the home screen's presenter operations: loading the account info and the newest
 * version, and showing, confirming or cancelling the update, notice and add-QQ popups. Each show
 * method takes the Context and click listener that its popup is built with.
 */
package com.garvoto.chatroom28.presenter;

import android.content.Context;

import com.garvoto.chatroom28.ppw.AddQQPop;
import com.garvoto.chatroom28.ppw.NoticePop;
import com.garvoto.chatroom28.ppw.UpdateToNewestVersionPop;
import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

public interface MainPresenter extends IBasePresenter {
    //初始化信息
    void initMyInfo();

    //获取新版本
    void getNewestVersion();

    void popAddQQWindow(Context mContext, AddQQPop.MyPopupWindowOnClickListener itemsOnClick);

    void showConfirmDialog(Context mContext, UpdateToNewestVersionPop.MyPopupWindowOnClickListener itemsOnClick);

    void confirmPop();

    void cancelPop();

    void popNoticeWindow(Context mContext, NoticePop.MyPopupWindowOnClickListener itemsOnClick);

    void cancelNoticePop();
    //取消获取QQ
    void cancelAddQQPop();
    //点击获取QQ
    void AddQQConfirmPop(Context mContext);
}
