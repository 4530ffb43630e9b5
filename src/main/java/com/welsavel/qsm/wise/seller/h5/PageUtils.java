/*
 * Opens web addresses outside the app, in whichever activity handles ACTION_VIEW, starting it from
 * the application context.
 */
package com.welsavel.qsm.wise.seller.h5;

import android.content.Intent;
import android.net.Uri;

import com.welsavel.qsm.wise.seller.JoyinWiseApplication;

/**
 * 页面跳转工具
 */
public class PageUtils {
    /**
     * 用浏览器打开地址
     *
     * @param url
     */
    public static void toOpenBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the start comes from the application context rather than an Activity;
        // without this flag startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
        JoyinWiseApplication.getContext().startActivity(intent);
    }

    /**
     * 在线客服：用浏览器打开客服地址
     *
     * @param path 客服地址
     */
    public static void toOnlineAsk(String path) {
        toOpenBrowser(path);
    }
}
