package com.milarix.zhongbiaohuanjing.bean;

/**
 * 重置密码结果（data 内容未使用）
 */
public class ResetpwdResponse {
}
