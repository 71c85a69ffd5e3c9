/*
 * Holds one application Context in a static field and uses it for short toasts; getDisplayWidth
 * instead reads the screen width from the context passed in.
 */
package com.garvoto.chinesetoughguybaseproject.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 界面工具; 应用启动时用 init 交给它 Context
 */
public class UIUtils {

    private static Context context;

    public static void init(Context appContext) {
        // Storing the application context means the static field never holds an Activity;
        // showToast needs init to have run first.
        context = appContext.getApplicationContext();
    }

    public static void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
