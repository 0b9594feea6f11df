package com.milarix.zhongbiaohuanjing.bean;

/**
 * 删除车辆结果（data 内容未使用）
 */
public class DelCarResponse {
}
