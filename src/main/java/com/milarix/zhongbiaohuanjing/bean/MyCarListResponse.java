package com.milarix.zhongbiaohuanjing.bean;

/**
 * 我的车辆列表（成员未使用）
 */
public class MyCarListResponse {
}
