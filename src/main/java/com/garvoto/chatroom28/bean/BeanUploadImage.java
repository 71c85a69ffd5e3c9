package com.garvoto.chatroom28.bean;

/**
 * upload/uploadImg: param.url is where the uploaded image is served.
 */
public class BeanUploadImage {
    private Param param;

    public Param getParam() {
        return param;
    }

    public static class Param {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
