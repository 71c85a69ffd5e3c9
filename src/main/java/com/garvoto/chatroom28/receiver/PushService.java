/*
 * Extends JPush's JCommonService without adding or overriding any behavior.
 */
package com.garvoto.chatroom28.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
