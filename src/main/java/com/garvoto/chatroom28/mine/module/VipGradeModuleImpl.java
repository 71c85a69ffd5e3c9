/*
 * Implements VipGradeModule, which declares no methods, so the body stays empty.
 */
package com.garvoto.chatroom28.mine.module;

public class VipGradeModuleImpl implements VipGradeModule{
}
