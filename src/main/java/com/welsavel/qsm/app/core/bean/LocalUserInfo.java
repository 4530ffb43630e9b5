/*
 * Reads and writes the last login name in the app's preferences file. Each getInstances call
 * builds a new wrapper over the same file, so instances share stored values, not in-memory state.
 */
package com.welsavel.qsm.app.core.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsavel.qsm.app.core.common.APPConstants;

/**
 * 保存在本地的上次登录信息
 */
public class LocalUserInfo {
    private static final String KEY_LoginName = "LoginName";
    private final SharedPreferences preferences;

    private LocalUserInfo(Context context) {
        preferences = context.getSharedPreferences(APPConstants.SharedPreferences_URL, Context.MODE_PRIVATE);
    }

    public static LocalUserInfo getInstances(Context context) {
        return new LocalUserInfo(context);
    }

    public String getLoginName() {
        // Returns an empty string when no name has been saved.
        return preferences.getString(KEY_LoginName, "");
    }

    public void setLoginName(String loginName) {
        preferences.edit().putString(KEY_LoginName, loginName).apply();
    }
}
