package com.milarix.zhongbiaohuanjing.bean;

/**
 * 发布视频结果（data 内容未使用）
 */
public class VideoSaveResponse {
}
