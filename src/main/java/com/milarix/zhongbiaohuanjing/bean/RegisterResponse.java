package com.milarix.zhongbiaohuanjing.bean;

/**
 * 注册结果（data 内容未使用）
 */
public class RegisterResponse {
}
