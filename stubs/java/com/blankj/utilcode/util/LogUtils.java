// Stand-in for utilcode's LogUtils (not served here): a small replacement written for this project with only the members the app calls.
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Logs its arguments, joined by spaces, under the tag "LogUtils".
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void v(Object... contents) {
        Log.v(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        return sb.toString();
    }
}
