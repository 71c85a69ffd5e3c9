/*
 * Notice screen view contract with nothing beyond IBaseView.
 */
package com.garvoto.chatroom28.home.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface NoticeView extends IBaseView {
}
