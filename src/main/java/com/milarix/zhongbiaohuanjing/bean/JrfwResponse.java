package com.milarix.zhongbiaohuanjing.bean;

/**
 * 金融服务申请结果（data 内容未使用）
 */
public class JrfwResponse {
}
