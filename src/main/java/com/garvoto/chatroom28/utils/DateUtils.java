/*
 * Converts between the current epoch time in milliseconds, as a decimal string, and formatted date
 * text.
 */
package com.garvoto.chatroom28.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @description: 时间戳工具
 */
public class DateUtils {

    //当前时间戳(毫秒)
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    //毫秒时间戳按 format 格式转成日期
    public static String timeStamp2Date(String millis, String format) {
        // Long.parseLong throws NumberFormatException for empty or non-numeric input.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
