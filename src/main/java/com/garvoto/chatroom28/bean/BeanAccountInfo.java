/*
 * Holds the account-info response: a success flag and a returnValue with profile, membership,
 * points and sign-in counts, popup texts, float button settings and the top tab list. MainActivity
 * copies the float fields into one broadcast and sends the whole object in another. It also reads
 * the popup and add-QQ fields back for its windows. The classes expose getters only.
 */
package com.garvoto.chatroom28.bean;

import java.io.Serializable;
import java.util.List;

/**
 * account/getAccountInfo (also the answer of updateAccountInfo). Sent in the
 * INTENT_DATA_FP_REFRESH_TOP_TAB broadcast, so every part is Serializable.
 */
public class BeanAccountInfo implements Serializable {
    // false when the token is refused (SplashPresenterImpl)
    private boolean success;
    private ReturnValue returnValue;

    /**
     * A primitive boolean, so a response without the flag reads false.
     */
    public boolean getSuccess() {
        return success;
    }

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue implements Serializable {
        private String imgAddress;
        private String nickName;
        private String vipGrade;
        /**
         * score and signDays are ints, so missing values read as 0. The other values, age
         * included, stay strings.
         */
        private int score;
        private int signDays;
        // "0" unpaid, "1" paid, "2" permanent
        private String recharge;
        private String age;
        private String weChat;
        private String qq;
        // "0"/empty unknown, "1" male, other female
        private String sex;
        private String account;
        private String phone;
        // epoch milliseconds as a string, null when never paid
        private String expirationTime;
        /**
         * Together with otherUrl and floatSwitch, sent by MainActivity as extras of the same names
         * in the bottom-icon broadcast.
         */
        private String floatImage;
        private String otherUrl;
        private String floatSwitch;
        /**
         * Returned unchanged by MainActivity's getPopupTitle and getPopupContent.
         */
        private String popupTitle;
        private String popupContent;
        /**
         * Returned by MainActivity's getAddFriendQQ. It is stored before the add-QQ window is
         * requested.
         */
        private String addFriendQQ;
        private List<TabList> tabList;

        public String getImgAddress() {
            return imgAddress;
        }

        public String getNickName() {
            return nickName;
        }

        public String getVipGrade() {
            return vipGrade;
        }

        public int getScore() {
            return score;
        }

        public int getSignDays() {
            return signDays;
        }

        public String getRecharge() {
            return recharge;
        }

        public String getAge() {
            return age;
        }

        public String getWeChat() {
            return weChat;
        }

        public String getQq() {
            return qq;
        }

        public String getSex() {
            return sex;
        }

        public String getAccount() {
            return account;
        }

        public String getPhone() {
            return phone;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public String getFloatImage() {
            return floatImage;
        }

        public String getOtherUrl() {
            return otherUrl;
        }

        public String getFloatSwitch() {
            return floatSwitch;
        }

        public String getPopupTitle() {
            return popupTitle;
        }

        public String getPopupContent() {
            return popupContent;
        }

        public String getAddFriendQQ() {
            return addFriendQQ;
        }

        public List<TabList> getTabList() {
            return tabList;
        }
    }

    /**
     * One top tab of WebViewFragment.
     */
    public static class TabList implements Serializable {
        private String tabName;
        private String tabUrl;
        /**
         * Per-tab float settings, separate from the account-wide floatSwitch and floatImage in
         * ReturnValue, plus a floatUrl that ReturnValue lacks.
         */
        private String floatSwitch;
        private String floatImage;
        private String floatUrl;

        public String getTabName() {
            return tabName;
        }

        public String getTabUrl() {
            return tabUrl;
        }

        public String getFloatSwitch() {
            return floatSwitch;
        }

        public String getFloatImage() {
            return floatImage;
        }

        public String getFloatUrl() {
            return floatUrl;
        }
    }
}
