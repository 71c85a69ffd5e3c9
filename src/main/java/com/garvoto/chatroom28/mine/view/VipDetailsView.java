/*
 * Receives a loaded VipDetailsBean on success or an error message string on failure.
 */
package com.garvoto.chatroom28.mine.view;

import com.garvoto.chatroom28.bean.VipDetailsBean;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface VipDetailsView extends IBaseView {

    void initVipDetailsSuccess(VipDetailsBean bean);

    void initVipDetailsError(String errorMsg);
}
