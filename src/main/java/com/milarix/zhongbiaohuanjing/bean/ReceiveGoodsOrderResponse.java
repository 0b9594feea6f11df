package com.milarix.zhongbiaohuanjing.bean;

/**
 * 确认提车结果（data 内容未使用）
 */
public class ReceiveGoodsOrderResponse {
}
