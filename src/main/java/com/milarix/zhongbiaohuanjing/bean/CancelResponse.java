package com.milarix.zhongbiaohuanjing.bean;

/**
 * 取消点赞结果（data 内容未使用）
 */
public class CancelResponse {
}
