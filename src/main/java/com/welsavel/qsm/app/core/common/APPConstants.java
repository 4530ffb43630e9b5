/*
 * Shared constants: the JSON content type for request bodies, the single preferences file name,
 * and mutable static fields for the device's public IP and its location.
 */
package com.welsavel.qsm.app.core.common;

import com.squareup.okhttp.MediaType;

/**
 * 应用常量
 */
public class APPConstants {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** 应用的SharedPreferences文件名 */
    public static final String SharedPreferences_URL = "qsm_wise_seller";
    /** 本机公网ip及所在地 */
    public static String ip = "";
    public static String ipAddress = "";
}
