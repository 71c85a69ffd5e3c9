/*
 * Ties a GoToPayView to its own GoToPayModuleImpl but starts no request; both result callbacks
 * only defer to BasePresenterImpl, so this class passes no request code on to the view.
 */
package com.garvoto.chatroom28.advance.presenter;

import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.garvoto.chatroom28.advance.view.GoToPayView;
import com.garvoto.chatroom28.mine.module.GoToPayModule;
import com.garvoto.chatroom28.mine.module.GoToPayModuleImpl;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

public class GoToPayPresenterImpl extends BasePresenterImpl<GoToPayView> implements GoToPayPresenter{
    private GoToPayModule module;
    private AlertDialog dialog;

    public GoToPayPresenterImpl(GoToPayView view) {
        super(view);
        // Each presenter builds a separate module instance here, so presenters share no module.
        this.module = new GoToPayModuleImpl();
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        super.requestSuccess(jsonObject, requestCode);
    }

    @Override
    public void requestError(String message, int requestCode) {
        super.requestError(message, requestCode);
    }
}
