/*
 * Loads a page of integral details through IntegralDetailsModule and forwards the outcome to
 * IntegralDetailsView. initIntegralDetails reads the page number and page size from the view and
 * passes this presenter as the callback. The module's answer comes back through requestSuccess or
 * requestError, and only RequestCode_GetIntegralDetailsList is routed on to the view.
 */
package com.garvoto.chatroom28.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.bean.IntegralDetailsBean;
import com.garvoto.chatroom28.mine.module.IntegralDetailsModule;
import com.garvoto.chatroom28.mine.module.IntegralDetailsModuleImpl;
import com.garvoto.chatroom28.mine.view.IntegralDetailsView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

public class IntegralDetailsPresenterImpl extends BasePresenterImpl<IntegralDetailsView> implements IntegralDetailsPresenter {
    private IntegralDetailsModule module = new IntegralDetailsModuleImpl();
    public IntegralDetailsPresenterImpl(IntegralDetailsView view) {
        super(view);
    }

    @Override
    public void initIntegralDetails() {
        // The view owns the paging state, so advancing or resetting the page has to happen there
        // before this call.
        module.getIntegralDetailsList(view.getCurrentPage(),view.getPageSize(),this);
    }

    @Override
    public void requestSuccess(JsonObject response, int requestCode, boolean isNetWork) {
        // The base class sees every response before the view is told.
        super.requestSuccess(response, requestCode, isNetWork);
        switch (requestCode){
            // The integral details response is mapped with Gson onto IntegralDetailsBean;
            // other codes are left to the base class.
            case Constants.RequestCode_GetIntegralDetailsList:
                view.initIntegralDetailsSuccess(new Gson().fromJson(response, IntegralDetailsBean.class));
                break;
        }
    }

    @Override
    public void requestError(String errorMessage, int requestCode) {
        // The error message reaches the view unchanged; other codes are left to the base class.
        super.requestError(errorMessage, requestCode);
        switch (requestCode){
            case Constants.RequestCode_GetIntegralDetailsList:
                view.initIntegralDetailsError(errorMessage);
                break;
        }
    }
}
