/*
 * Notice list screen: supplies paging values as strings, receives the parsed page or an error, and
 * redraws one item after its popup closes.
 */
package com.garvoto.chatroom28.home.view;

import com.garvoto.chatroom28.bean.NoticeFragBean;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface NoticeFragView extends IBaseView {

    String getCurrentPage();

    String getPageSize();

    void initNoticeFragSuccess(NoticeFragBean noticeFragBean);

    void initNoticeFragError(String errorMsg);

    /**
     * 刷新指定位置的UI
     */
    void refresh(int position);
}
