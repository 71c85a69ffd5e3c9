/*
 * Presenter for the notice screen that holds an empty module and passes every request result and
 * error straight to the base class without checking any flag.
 */
package com.garvoto.chatroom28.home.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.garvoto.chatroom28.home.module.NoticeModule;
import com.garvoto.chatroom28.home.module.NoticeModuleImpl;
import com.garvoto.chatroom28.home.view.NoticeView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

public class NoticePresenterImpl extends BasePresenterImpl<NoticeView> implements NoticePresenter {

    private Context mContext;
    private NoticeModule module = new NoticeModuleImpl();

    public NoticePresenterImpl(NoticeView view) {
        super(view);
    }

    /**
     * No flag is checked here, so no result or error reaches NoticeView from this class.
     */
    @Override
    public void requestSuccess(JsonObject jsonObject, int flag, boolean isCache) {
        super.requestSuccess(jsonObject, flag, isCache);
    }

    @Override
    public void requestError(String errorMsg, int flag) {
        super.requestError(errorMsg, flag);
    }
}
