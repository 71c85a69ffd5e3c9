package com.garvoto.chatroom28.bean;

/**
 * account/validate: msg is shown; only success true marks the user paid.
 */
public class PayAuthBean {
    private boolean success;
    private String msg;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
