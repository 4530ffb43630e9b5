/*
 * Keeps a random UUID in the app's preferences file as a per-install identifier, created on the
 * first request and reused after that.
 */
package com.welsavel.qsm.app.core.common;

import android.content.SharedPreferences;

import com.welsavel.qsm.wise.seller.JoyinWiseApplication;

import java.util.UUID;

/**
 * 设备唯一标识（无OAID时使用）
 */
public class UniqueIdUtil {
    private static final String KEY_UNIQUE_ID = "UniqueId";

    /**
     * 第一次调用时生成随机标识并保存，之后一直返回保存的标识
     *
     * @return
     */
    public static String getUniqueId() {
        SharedPreferences settings = JoyinWiseApplication.getContext().getSharedPreferences(APPConstants.SharedPreferences_URL, android.content.Context.MODE_PRIVATE);
        String uniqueId = settings.getString(KEY_UNIQUE_ID, "");
        // A blank stored value counts as missing, so a new id is made.
        if (StringUtil.isStringEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is stored before it is returned.
            settings.edit().putString(KEY_UNIQUE_ID, uniqueId).commit();
        }
        return uniqueId;
    }
}
