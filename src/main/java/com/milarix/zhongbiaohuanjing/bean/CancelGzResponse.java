package com.milarix.zhongbiaohuanjing.bean;

/**
 * 取消关注结果（data 内容未使用）
 */
public class CancelGzResponse {
}
