package com.milarix.zhongbiaohuanjing.bean;

/**
 * 商品分类列表项（成员未使用）
 */
public class GoodsClassResponse {
}
