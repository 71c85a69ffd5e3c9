/*
 * Keeps one Retrofit per HostType, configured with Gson conversion and RxJava 1 call adapters.
 * setHost records a base URL and drops that host's cached instance, and getInstance builds an
 * instance from the recorded URL on first use and caches it. Both methods are static synchronized,
 * so they never interleave.
 */
package com.garvoto.chinesetoughguybaseproject.http;

import java.util.EnumMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 每种 HostType 一个 Retrofit: Gson 解析, RxJava 1 适配
 */
public class RetrofitManager {

    private static final Map<HostType, String> hosts = new EnumMap<>(HostType.class);
    private static final Map<HostType, RetrofitManager> instances = new EnumMap<>(HostType.class);

    private final Retrofit retrofit;

    private RetrofitManager(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    //设置服务器地址(以 / 结尾), 之后的请求都发往新地址
    public static synchronized void setHost(HostType hostType, String baseUrl) {
        hosts.put(hostType, baseUrl);
        // The next getInstance builds a fresh Retrofit with the new URL, while a RetrofitManager
        // already handed out keeps the old one.
        instances.remove(hostType);
    }

    public static synchronized RetrofitManager getInstance(HostType hostType) {
        RetrofitManager manager = instances.get(hostType);
        if (manager == null) {
            // If setHost never ran for this host, hosts.get returns null and the Retrofit builder
            // rejects it.
            manager = new RetrofitManager(hosts.get(hostType));
            instances.put(hostType, manager);
        }
        return manager;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
