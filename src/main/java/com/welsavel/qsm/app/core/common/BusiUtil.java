/*
 * Static helpers that read the build's product type, classify the running app by its package name,
 * answer permission checks against the current UserLoginInfo, and read or write boolean flags in
 * the app's preferences file. Admins pass every permission check whatever their permission lists
 * hold.
 */
package com.welsavel.qsm.app.core.common;

import android.content.Context;

import com.welsavel.qsm.app.core.bean.UserLoginInfo;
import com.welsavel.qsm.wise.seller.BuildConfig;
import com.welsavel.qsm.wise.seller.JoyinWiseApplication;

/**
 * 业务工具类
 */
public class BusiUtil {
    /** 菜单权限：查看 */
    public static final String PERM_VIEW = "view";
    /** 基础权限：查看他人单据 */
    public static final String Perm_LookOtherBill = "LookOtherBill";
    /** 本产品各版本的包名前缀 */
    private static final String OWN_PACKAGE_PREFIX = "com.welsavel.";

    public static int getProductType() {
        return BuildConfig.PRODUCT_TYPE;
    }

    /**
     * 是否是家政版（包名以.household结尾）
     */
    public static boolean isHouseholdApp() {
        return JoyinWiseApplication.getContext().getPackageName().endsWith(".household");
    }

    /**
     * 是否是ZHSM版（包名不属于本产品）
     */
    public static boolean isZHSMApp() {
        // Any package name outside the prefix counts, so a build under another package takes this
        // branch.
        return !JoyinWiseApplication.getContext().getPackageName().startsWith(OWN_PACKAGE_PREFIX);
    }

    /**
     * 当前登录用户对菜单是否有某项权限，管理员拥有全部权限
     */
    public static boolean getPermByMenuId(String menuId, String perm) {
        UserLoginInfo user = UserLoginInfo.getInstances();
        // Reads the shared instance on each call, so checks follow the latest login; before any
        // login both checks return false.
        return user.getIsAdmin() || user.hasMenuPerm(menuId, perm);
    }

    /**
     * 当前登录用户是否有某项基础权限，管理员拥有全部权限
     */
    public static boolean getBasePerm(String perm) {
        UserLoginInfo user = UserLoginInfo.getInstances();
        return user.getIsAdmin() || user.hasBasePerm(perm);
    }

    public static boolean getSharedPreferencesValue(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(APPConstants.SharedPreferences_URL, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static boolean getSharedPreferencesHasKey(Context context, String key) {
        // Lets callers tell a stored false from a missing key, which getSharedPreferencesValue
        // cannot do.
        return context.getSharedPreferences(APPConstants.SharedPreferences_URL, Context.MODE_PRIVATE).contains(key);
    }

    public static void setSharedPreferencesValue(Context context, String key, boolean value) {
        context.getSharedPreferences(APPConstants.SharedPreferences_URL, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
