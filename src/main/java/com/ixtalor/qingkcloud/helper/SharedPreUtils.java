/*
 * Typed read and write helpers over one private preferences file named qingkcloud. Writes use
 * apply, so reads see the new value at once while the disk write finishes in the background.
 * Missing keys read as false or null; ints can be stored but have no reader here.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("qingkcloud", Context.MODE_PRIVATE);
    }

    public static void setBooleanToPre(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getPreBooleanInfo(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void setStringToPre(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getPreStringInfo(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void setIntToPre(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
