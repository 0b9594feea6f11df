/*
 * Shows a short toast with the given message, and does nothing when the context is null.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具。
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
