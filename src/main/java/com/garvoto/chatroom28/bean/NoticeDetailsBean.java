/*
 * Holds one detail record: a success flag, error text and a returnValue with title, content and
 * creation time, all strings.
 */
package com.garvoto.chatroom28.bean;

/**
 * notice/noticeDetail and push/pushDetail.
 */
public class NoticeDetailsBean {
    /**
     * A primitive, so a missing flag reads false. error holds the failure text.
     */
    private boolean success;
    private String error;
    private ReturnValue returnValue;

    public boolean getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private String title;
        private String content;
        private String gmtCreate;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
