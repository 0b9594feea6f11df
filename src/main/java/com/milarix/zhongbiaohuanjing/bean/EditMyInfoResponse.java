package com.milarix.zhongbiaohuanjing.bean;

/**
 * 修改个人资料结果（data 内容未使用）
 */
public class EditMyInfoResponse {
}
