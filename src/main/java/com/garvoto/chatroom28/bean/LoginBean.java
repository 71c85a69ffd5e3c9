/*
 * Holds the login response: a success flag, error text and the user record in returnValue, with
 * profile, account, token, membership and several link and contact fields.
 */
package com.garvoto.chatroom28.bean;

/**
 * account/doLogin, wechatLogin, qqLogin. returnValue is the logged-in user that MyApp keeps (and
 * saves with Gson) and AppUtils reads.
 */
public class LoginBean {
    /**
     * A primitive, so a missing flag reads false.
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

    /**
     * MyApp saves this whole object as Gson JSON and rebuilds it at launch, so every field is
     * saved and restored without extra code. Changes made through the setters reach disk only when
     * the object is saved again.
     */
    public static class ReturnValue {
        /**
         * id is an int, so it reads 0 if absent. Every other field is a string.
         */
        private int id;
        private String account;
        private String phone;
        private String password;
        private String token;
        private String imgAddress;
        private String nickName;
        private String sex;
        private String age;
        private String weChat;
        private String qq;
        private String recharge;
        private String vipGrade;
        private String profession;
        private String postSwitch;
        private String conversationQQ;
        private String addFriendQQ;
        private String vipUrl;
        private String otherUrl;
        private String freeUrl;

        public int getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }

        /**
         * The setters let the in-memory user from MyApp.getUserInfo be edited in place and then
         * written with saveUserInfo.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public String getImgAddress() {
            return imgAddress;
        }

        public void setImgAddress(String imgAddress) {
            this.imgAddress = imgAddress;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * sex, age, weChat and qq have setters but no getters here, so they are carried only
         * through the saved JSON.
         */
        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getVipGrade() {
            return vipGrade;
        }

        public String getProfession() {
            return profession;
        }

        public String getPostSwitch() {
            return postSwitch;
        }

        public String getConversationQQ() {
            return conversationQQ;
        }

        public String getAddFriendQQ() {
            return addFriendQQ;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        public String getOtherUrl() {
            return otherUrl;
        }

        public String getFreeUrl() {
            return freeUrl;
        }
    }
}
