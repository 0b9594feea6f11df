package com.milarix.zhongbiaohuanjing.bean;

/**
 * 到店保养预约结果（data 内容未使用）
 */
public class AddMaintenanceResponse {
}
