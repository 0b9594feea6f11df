package com.milarix.zhongbiaohuanjing.bean;

/**
 * 关注结果（data 内容未使用）
 */
public class GzResponse {
}
