package com.milarix.zhongbiaohuanjing.bean;

/**
 * 商品订单评价结果（data 内容未使用）
 */
public class CommentGGoodsOrderResponse {
}
