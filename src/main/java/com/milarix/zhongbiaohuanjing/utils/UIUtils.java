/*
 * Returns MyApp's instance as a Context, for callers that hold no activity.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.content.Context;

import com.milarix.zhongbiaohuanjing.MyApp;

/**
 * 界面相关的公共方法。
 */
public class UIUtils {

    /** Application 的 Context */
    public static Context getContext() {
        return MyApp.getInstance();
    }
}
