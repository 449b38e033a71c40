/*
 * Reads and writes the share_data preferences file, choosing the typed accessor from the runtime
 * type of the value or default. setParam stores Integer, Boolean, Float and Long as those types
 * and anything else as its toString text, then saves with apply. getParam reads using the type of
 * its default, so a key must be read with the type it was stored with, or SharedPreferences throws
 * ClassCastException.
 */
package com.yx.Pharmacy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取，值的类型由传入的值或默认值决定
 */
public class SPUtil {
    public static final String ISHOW_STATEMENT = "ishow_statement";//已同意声明
    private static final String KEY_GUIDE = "key_guide";//已看过引导页

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value is stored through putString(null), which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null or String default lands here. A default of any other type, such as Double, makes
        // this cast throw.
        return sp.getString(key, (String) defaultValue);
    }

    public static void removeParam(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * The flag defaults to true, so isToGuide returns true until setIsGuide stores false.
     */
    public static boolean isToGuide(Context context) {
        return (Boolean) getParam(context, KEY_GUIDE, true);
    }

    public static void setIsGuide(Context context) {
        setParam(context, KEY_GUIDE, false);
    }
}
