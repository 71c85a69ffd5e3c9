/*
 * Holds the latest-notice response: a success flag and a returnValue with the title, the content
 * and a read-status string.
 */
package com.garvoto.chatroom28.bean;

/**
 * notice/getLatestNotice: the newest notice and whether this account has read it.
 */
public class BeanPopNoticeWindow {
    /**
     * A primitive, so a missing flag reads false.
     */
    private boolean success;
    private ReturnValue returnValue;

    public boolean getSuccess() {
        return success;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    /**
     * All three fields are strings, read status included, so read status is compared as text.
     */
    public static class ReturnValue {
        // "0" unread, "1" read
        private String readStatus;
        private String title;
        private String content;

        public String getReadStatus() {
            return readStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
