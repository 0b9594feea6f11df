/*
 * Three public string constants. MyConfig repeats the same names and literals, so the two copies
 * are changed together.
 */
package com.milarix.zhongbiaohuanjing.config;

public class Constants {
    public static final String APP_ID = "YOUR_WX_APP_ID";//微信开放平台审核通过的应用APPID
    public static final String API_KEY = "YOUR_WX_API_KEY";//商户中设置的
    public static final String MCH_ID = "YOUR_MCH_ID";//商户号
}
