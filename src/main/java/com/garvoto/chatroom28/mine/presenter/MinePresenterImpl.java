/*
 * Runs the personal center screen. doSignIn and initMine go to MineModule with this presenter as
 * the callback. The replies come back through requestSuccess or requestError, keyed by request
 * code, and are passed to MineView. The sign-in popup is created on the first showSignInDialog
 * call and reused after that.
 */
package com.garvoto.chatroom28.mine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.DoSignInBean;
import com.garvoto.chatroom28.mine.SignInPopupWindow;
import com.garvoto.chatroom28.mine.module.MineModule;
import com.garvoto.chatroom28.mine.module.MineModuleImpl;
import com.garvoto.chatroom28.mine.view.MineView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

/**
 * 我的主界面的Presenter实现类
 */
public class MinePresenterImpl extends BasePresenterImpl<MineView> implements MinePresenter {
    /**
     * Created in the constructor, so it exists before any request method runs.
     */
    private MineModule module;
    /**
     * Built lazily and kept across calls, so settings made at creation, such as closing on an
     * outside touch, persist.
     */
    private SignInPopupWindow popupWindow;

    public MinePresenterImpl(MineView view) {
        super(view);
        module = new MineModuleImpl();
    }

    @Override
    public void doSignIn() {
        // The sign-in result comes back through requestSuccess as RequestCode_doSignIn.
        module.doSignIn(this);
    }

    @Override
    public void showSignInDialog(Context context) {
        if (popupWindow == null) {
            popupWindow = new SignInPopupWindow();
            // Initialised once, with the context of the first call.
            popupWindow.initPopupWindow(context, null);
            popupWindow.setCancelOnTouchOutside(true);
        }
        // Each call shows the same popup again, using the context passed this time.
        popupWindow.showPop(context, R.layout.main_activity);
    }

    @Override
    public void initMine() {
        // Profile data returns as RequestCode_initMine and is parsed as BeanAccountInfo.
        module.initMine(this);
    }

    @Override
    public void requestSuccess(JsonObject result, int requestCode, boolean isNetFail) {
        super.requestSuccess(result, requestCode, isNetFail);
        // The sign-in response and the profile load are both mapped with Gson onto their
        // beans.
        switch (requestCode) {
            case Constants.RequestCode_doSignIn:
                view.doSignInSuccess(new Gson().fromJson(result, DoSignInBean.class));
                break;
            case Constants.RequestCode_initMine:
                view.initMineSuccess(new Gson().fromJson(result, BeanAccountInfo.class));
                break;
        }
    }

    @Override
    public void requestError(String errorMessage, int requestCode) {
        // Each of the two codes has its own view callback; errors for other codes stop at the base
        // class.
        super.requestError(errorMessage, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_doSignIn:
                view.doSignInError(errorMessage);
                break;
            case Constants.RequestCode_initMine:
                view.initMineError(errorMessage);
                break;
        }

    }
}
