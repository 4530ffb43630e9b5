/*
 * Builds server URLs by plain string concatenation onto a base read once, at class load, from a
 * system property. The base must end with a slash for paths to join correctly; getH5Path puts h5
 * between the base and the path.
 */
package com.welsavel.qsm.app.core.common;

/**
 * 服务端地址
 */
public class APPUrl {
    /** 服务端地址，默认为本机的服务端（可用系统属性 qsm.server 设置） */
    public static String ServerUrl = System.getProperty("qsm.server", "http://127.0.0.1:8765/");

    /**
     * 服务端地址 + 接口路径
     */
    public static String getTransPath(String path) {
        return ServerUrl + path;
    }

    /**
     * H5页面地址
     */
    public static String getH5Path(String path) {
        return ServerUrl + "h5" + path;
    }
}
