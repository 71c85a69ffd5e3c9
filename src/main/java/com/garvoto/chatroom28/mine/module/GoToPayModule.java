/*
 * Declares no methods; GoToPayModuleImpl implements it with an empty body.
 */
package com.garvoto.chatroom28.mine.module;

public interface GoToPayModule {
}
