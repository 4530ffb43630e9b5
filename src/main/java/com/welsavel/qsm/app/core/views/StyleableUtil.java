/*
 * Reads raw attribute values from a layout's AttributeSet by plain attribute name, without
 * declared styleables.
 */
package com.welsavel.qsm.app.core.views;

import android.util.AttributeSet;

/**
 * 按属性名读取布局中控件的自定义属性（应用命名空间下的 Form 属性）
 */
public class StyleableUtil {
    /**
     * 读取字符串属性，没有该属性时返回null；跳过系统(android:)的同名属性
     */
    public static String getString(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // A resource id whose top byte is 0x01 belongs to the android package. That skips
            // android:name, so only a same-named attribute from another namespace is returned.
            if (name.equals(attrs.getAttributeName(i))
                    && attrs.getAttributeNameResource(i) >>> 24 != 0x01) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * 读取布尔属性，没有该属性时返回默认值
     */
    public static boolean getBoolean(AttributeSet attrs, String name, boolean defValue) {
        String value = getString(attrs, name);
        // Boolean.parseBoolean gives true only for "true" in any letter case; any other value that
        // is present, even "1", gives false.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }
}
