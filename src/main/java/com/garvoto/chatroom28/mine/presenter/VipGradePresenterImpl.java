/*
 * Presenter for the VIP grade screen. It holds a VipGradeModule but sends no requests itself, and
 * its result handlers only pass through to the base class.
 */
package com.garvoto.chatroom28.mine.presenter;

import com.google.gson.JsonObject;
import com.garvoto.chatroom28.mine.module.VipGradeModule;
import com.garvoto.chatroom28.mine.module.VipGradeModuleImpl;
import com.garvoto.chatroom28.mine.view.VipGradeView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

/**
 * VIP等级Presenter
 */
public class VipGradePresenterImpl extends BasePresenterImpl<VipGradeView> implements VipGradePresenter {

    private VipGradeModule module = new VipGradeModuleImpl();
    public VipGradePresenterImpl(VipGradeView view) {
        super(view);
    }

    @Override
    public void requestSuccess(JsonObject response, int requestCode, boolean isNetWork) {
        // Every code is left to the base class; nothing reaches VipGradeView from here.
        super.requestSuccess(response, requestCode, isNetWork);
    }

    @Override
    public void requestError(String errorMessage, int requestCode) {
        // Errors are likewise handled only by the base class.
        super.requestError(errorMessage, requestCode);
    }
}
