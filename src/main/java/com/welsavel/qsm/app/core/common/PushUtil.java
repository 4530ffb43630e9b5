package com.welsavel.qsm.app.core.common;

import android.os.Bundle;

/**
 * 最近一次推送的内容，供后续页面处理
 */
public class PushUtil {
    /** 推送类型 */
    public static int PushType = 0;
    /** 是否是运营推送 */
    public static boolean IsMarketingPush = false;
    /** 运营日期 */
    public static String yesterday = "";
    /** 运营推送的跳转路径 */
    public static String Path = "";
    /** 运营推送的模块类型 */
    public static String MoudleType = "";
    /** 未登录时启动页收到的推送参数，登录后由首页执行 */
    public static Bundle PendingPushExtras;
}
