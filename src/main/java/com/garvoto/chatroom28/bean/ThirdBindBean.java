package com.garvoto.chatroom28.bean;

/**
 * account/updateWeChat and account/updateQQ: nothing of the answer is read.
 */
public class ThirdBindBean {
}
