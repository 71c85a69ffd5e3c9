/*
 * Adds no methods to IBaseView; GoToPayPresenterImpl is typed on it.
 */
package com.garvoto.chatroom28.advance.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface GoToPayView extends IBaseView{
}
