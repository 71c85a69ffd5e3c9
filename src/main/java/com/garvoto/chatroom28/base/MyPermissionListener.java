package com.garvoto.chatroom28.base;

import java.util.List;

/**
 * Callback for permission results; requestCode is the code passed with the request.
 */
public interface MyPermissionListener {
    /**
     * 允许权限
     *
     * @param requestCode 请求code
     * @param permissions 允许权限
     */
    void onPermissionGranted(int requestCode, List<String> permissions);

    /**
     * 拒绝权限
     *
     * @param requestCode 请求code
     * @param permissions 拒绝权限
     */
    void onPermissionDenied(int requestCode, List<String> permissions);
}
