/*
 * Holds only the id returned for an uploaded video.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 上传视频
 */
public class UpVideoResponse {
    private String id;

    public String getId() {
        return id;
    }
}
