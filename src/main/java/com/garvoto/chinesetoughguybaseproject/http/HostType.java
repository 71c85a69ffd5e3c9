package com.garvoto.chinesetoughguybaseproject.http;

/**
 * 服务器类型, 地址由 RetrofitManager.setHost 设置
 */
public enum HostType {
    MAIN_HOST
}
