package com.milarix.zhongbiaohuanjing.bean;

/**
 * 退出登录结果（data 内容未使用）
 */
public class OutLoginResponse {
}
