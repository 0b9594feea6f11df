package com.milarix.zhongbiaohuanjing.bean;

/**
 * 收藏结果（data 内容未使用）
 */
public class CollectionResponse {
}
