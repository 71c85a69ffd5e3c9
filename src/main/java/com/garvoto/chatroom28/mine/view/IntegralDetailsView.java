/*
 * Paged details contract: it supplies the page number and page size as strings, then receives the
 * loaded bean or an error message.
 */
package com.garvoto.chatroom28.mine.view;

import com.garvoto.chatroom28.bean.IntegralDetailsBean;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface IntegralDetailsView extends IBaseView {

    void initIntegralDetailsSuccess(IntegralDetailsBean bean);

    void initIntegralDetailsError(String errorMsg);

    String getCurrentPage();

    String getPageSize();
}
