/*
 * Wraps the platform log so debug and error output appear only when the build's LOG_DEBUG flag is
 * set, and exposes the inverse of that flag as the release check.
 */
package com.welsavel.qsm.app.core.common;

import android.util.Log;

import com.welsavel.qsm.wise.seller.BuildConfig;

/**
 * 日志工具类，LOG_DEBUG为true时才输出
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * 是否是正式环境（正式包不输出调试日志）
     */
    public static boolean isReal() {
        return !BuildConfig.LOG_DEBUG;
    }
}
