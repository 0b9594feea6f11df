package com.milarix.zhongbiaohuanjing.bean;

/**
 * 取消商品订单结果（data 内容未使用）
 */
public class CancelOrderResponse {
}
