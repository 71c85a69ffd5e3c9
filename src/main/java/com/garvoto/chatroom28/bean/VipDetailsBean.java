/*
 * Holds a list of activation records, each with a description, a term and a creation time, all
 * kept as the strings sent.
 */
package com.garvoto.chatroom28.bean;

import java.util.List;

/**
 * account/getValidateLog: the account's key activations.
 */
public class VipDetailsBean {
    private List<list> list;

    public List<list> getList() {
        return list;
    }

    public static class list {
        private String intro;
        private String term;
        private String gmtCreate;

        public String getIntro() {
            return intro;
        }

        public String getTerm() {
            return term;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
