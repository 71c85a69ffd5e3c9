package com.garvoto.chatroom28.bean;

/**
 * version/checkVersion. No first-commit caller reads it; MainActivity compares versionCode with
 * its own and confirmPop opens downloadUrl.
 */
public class BeanNewestVersion {
    private ReturnValue returnValue;

    public ReturnValue getReturnValue() {
        return returnValue;
    }

    public static class ReturnValue {
        private int versionCode;
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
