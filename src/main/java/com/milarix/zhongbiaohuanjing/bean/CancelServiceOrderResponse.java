package com.milarix.zhongbiaohuanjing.bean;

/**
 * 取消服务订单结果（data 内容未使用）
 */
public class CancelServiceOrderResponse {
}
