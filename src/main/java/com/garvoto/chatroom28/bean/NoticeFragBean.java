/*
 * Holds a page of notices with the same item shape as the push list: id, title, creation time and
 * read status, all strings.
 */
package com.garvoto.chatroom28.bean;

import java.util.List;

/**
 * notice/getNoticeList: one page of notices.
 */
public class NoticeFragBean {
    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public static class list {
        private String id;
        private String title;
        private String gmtCreate;
        // "0" unread, "1" read
        private String readStatus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getReadStatus() {
            return readStatus;
        }

        /**
         * The only setter. It lets a notice be marked read in memory after the list has loaded.
         */
        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }
    }
}
