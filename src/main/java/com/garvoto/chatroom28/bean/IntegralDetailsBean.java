/*
 * Holds a page of points records. Each entry has a type code, a description, an integer amount and
 * a creation time string.
 */
package com.garvoto.chatroom28.bean;

import java.util.List;

/**
 * account/getScoreLog: one page of points records.
 */
public class IntegralDetailsBean {
    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public static class list {
        // 1 gained (+), other spent (-)
        private int type;
        private String intro;
        private int money;
        /**
         * The creation time stays the raw string from the response.
         */
        private String gmtCreate;

        public int getType() {
            return type;
        }

        public String getIntro() {
            return intro;
        }

        public int getMoney() {
            return money;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
