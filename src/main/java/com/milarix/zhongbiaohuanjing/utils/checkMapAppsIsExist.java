/*
 * Reports whether a package is installed by asking PackageManager for its info;
 * NameNotFoundException means it is absent.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查地图应用是否已安装。
 */
public class checkMapAppsIsExist {

    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
