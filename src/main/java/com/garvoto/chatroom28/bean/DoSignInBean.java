/*
 * Holds the sign-in response: a success flag, a message and a returnValue typed only as Object.
 */
package com.garvoto.chatroom28.bean;

/**
 * account/doSign. returnValue is only checked for presence.
 */
public class DoSignInBean {
    private boolean success;
    private String msg;
    private Object returnValue;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getReturnValue() {
        return returnValue;
    }
}
