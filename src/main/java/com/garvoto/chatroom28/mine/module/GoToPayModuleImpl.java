/*
 * Implements GoToPayModule, which declares no methods, so the body stays empty.
 */
package com.garvoto.chatroom28.mine.module;

public class GoToPayModuleImpl implements GoToPayModule {
}
