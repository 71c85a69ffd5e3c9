/*
 * Implements the empty notice module contract and holds no behavior.
 */
package com.garvoto.chatroom28.home.module;

public class NoticeModuleImpl implements NoticeModule {
}
