package com.milarix.zhongbiaohuanjing.bean;

/**
 * 服务站评价结果（data 内容未使用）
 */
public class FwzCommentResponse {
}
