/*
 * Keeps the application context passed to init and opens one private preferences file on each
 * access. Before init, reads return the default value and writes are dropped without error.
 */
package com.milarix.mymvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的字符串偏好存储。使用前由 Application 调用 init(Context)。
 */
public class PreferenceHelper {

    private static final String FILE_NAME = "mymvp_preferences";

    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so no Activity is held
        // here.
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        return sContext == null ? null : sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // apply commits to memory immediately and writes to disk asynchronously.
            sp.edit().putString(key, value).apply();
        }
    }
}
