package com.milarix.mymvp.base;

/**
 * 公共配置。
 */
public class BaseContent {
    /**
     * 服务器地址，不带结尾的 "/"。不是编译期常量：测试可在运行时改为本机服务的地址，
     * 也可用系统属性 "baseUrl" 指定。
     */
    public static String baseUrl = System.getProperty("baseUrl", "http://127.0.0.1:8090");
}
