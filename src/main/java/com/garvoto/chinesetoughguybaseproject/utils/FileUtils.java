package com.garvoto.chinesetoughguybaseproject.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径
 */
public class FileUtils {

    //头像图片存放目录
    public static final String File_Avatar_Path =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "avatar";
}
