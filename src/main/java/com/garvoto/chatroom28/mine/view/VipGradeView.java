/*
 * Adds nothing to IBaseView; it only gives this screen its own view type.
 */
package com.garvoto.chatroom28.mine.view;

import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface VipGradeView extends IBaseView {
}
