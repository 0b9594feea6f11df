package com.milarix.zhongbiaohuanjing.bean;

/**
 * 发帖结果（data 内容未使用）
 */
public class PostSaveResponse {
}
