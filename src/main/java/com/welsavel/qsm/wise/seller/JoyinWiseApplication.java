/*
 * Keeps the application context and an OAID string in static fields, for code that has no Context
 * of its own.
 */
package com.welsavel.qsm.wise.seller;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口
 */
public class JoyinWiseApplication extends Application {
    private static Context context;
    /** 设备OAID，本应用未接入OAID服务，保持为空 */
    private static String oaid = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment runs.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getOaid() {
        return oaid;
    }
}
