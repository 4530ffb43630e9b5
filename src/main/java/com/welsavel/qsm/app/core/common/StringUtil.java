/*
 * Blank checks in which null, empty and whitespace-only strings all count as empty; for example, "
 * " is empty.
 */
package com.welsavel.qsm.app.core.common;

/**
 * 字符串工具类
 */
public class StringUtil {
    public static boolean isStringEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isStringNotEmpty(String str) {
        return !isStringEmpty(str);
    }
}
