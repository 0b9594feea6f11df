/*
 * Holds the stored image's id and its full URL, read through getId and getFullurl.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 上传单张图片
 */
public class UpImageResponse {
    private String id;
    private String fullurl;

    public String getId() {
        return id;
    }

    public String getFullurl() {
        return fullurl;
    }
}
