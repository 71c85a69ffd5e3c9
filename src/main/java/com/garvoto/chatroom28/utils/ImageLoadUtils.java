/*
 * Static helpers that hand an image source to Glide, bound to either an activity or a fragment,
 * and load it into an ImageView. Only the fragment overload taking a URL and a drawable id
 * attaches request options; the others load the source as is.
 */
package com.garvoto.chatroom28.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvoto.chatroom28.base.QMBaseActivity;
import com.garvoto.chatroom28.base.QMBaseFragment;

/**
 * @description: 图片加载工具类
 */
public class ImageLoadUtils {
    public static void displayImg(QMBaseActivity base,String url,ImageView iv,int default_bg){
        Glide.with(base).load(url).into(iv);
    }

    public static void displayImg(QMBaseActivity base,String url,int default_bg,ImageView iv){
        Glide.with(base).load(url).into(iv);
    }

    public static void displayImg(QMBaseFragment base, @DrawableRes int resID, ImageView iv){
        Glide.with(base).load(resID).into(iv);
    }

    public static void displayImg(QMBaseFragment base,String url,ImageView iv,int default_bg){
        RequestOptions options = new RequestOptions();
        // If the load fails, Glide shows the default_bg drawable in place of the image.
        options.error(default_bg);
        Glide.with(base).load(url).apply(options).into(iv);
    }

    public static void displayImg(QMBaseFragment base,String url,ImageView iv){
        Glide.with(base).load(url).into(iv);
    }
}
