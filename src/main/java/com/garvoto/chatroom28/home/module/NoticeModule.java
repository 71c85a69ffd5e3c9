/*
 * Empty module contract for the notice screen; it declares no operations.
 */
package com.garvoto.chatroom28.home.module;

public interface NoticeModule {
}
