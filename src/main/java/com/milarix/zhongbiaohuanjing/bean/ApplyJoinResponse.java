package com.milarix.zhongbiaohuanjing.bean;

/**
 * 服务站加盟申请结果（data 内容未使用）
 */
public class ApplyJoinResponse {
}
