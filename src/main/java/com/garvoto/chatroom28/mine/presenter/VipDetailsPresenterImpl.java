/*
 * Fetches the VIP details list from VipDetailsModule, passing this presenter as the callback. The
 * parsed VipDetailsBean or the error message is then handed to VipDetailsView. The module is
 * created along with the presenter and serves every request.
 */
package com.garvoto.chatroom28.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.bean.VipDetailsBean;
import com.garvoto.chatroom28.mine.module.VipDetailsModule;
import com.garvoto.chatroom28.mine.module.VipDetailsModuleImpl;
import com.garvoto.chatroom28.mine.view.VipDetailsView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

/**
 * VIP详细信息Presenter
 */
public class VipDetailsPresenterImpl extends BasePresenterImpl<VipDetailsView> implements VipDetailsPresenter {
    /**
     * One module per presenter; the list request takes no paging arguments.
     */
    private VipDetailsModule module =new VipDetailsModuleImpl();
    public VipDetailsPresenterImpl(VipDetailsView view) {
        super(view);
    }

    @Override
    public void initVipDetails() {
        // The result returns as RequestCode_initVipDetailsList through requestSuccess or requestError.
        module.getVipDetailsList(this);
    }

    @Override
    public void requestSuccess(JsonObject response, int requestCode, boolean isNetWork) {
        // The base class sees each response before the view does.
        super.requestSuccess(response, requestCode, isNetWork);
        switch (requestCode){
            // Only this code reaches the view; the response is mapped onto VipDetailsBean.
            case Constants.RequestCode_initVipDetailsList:
                view.initVipDetailsSuccess(new Gson().fromJson(response, VipDetailsBean.class));
                break;
        }
    }

    @Override
    public void requestError(String errorMessage, int requestCode) {
        // Errors for any other code stay with the base class.
        super.requestError(errorMessage, requestCode);
        switch (requestCode){
            case Constants.RequestCode_initVipDetailsList:
                view.initVipDetailsError(errorMessage);
                break;
        }
    }
}
