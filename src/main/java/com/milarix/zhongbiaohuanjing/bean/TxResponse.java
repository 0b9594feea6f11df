package com.milarix.zhongbiaohuanjing.bean;

/**
 * 提现申请结果（data 内容未使用）
 */
public class TxResponse {
}
