package com.garvoto.chatroom28.bean;

/**
 * account/register and account/resetPassword: the success flag, and the error on false.
 */
public class TrueFalseBean {
    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
