/*
 * Holds the vehicle found by frame number: its id, plate number, frame number and one image URL in
 * ImageBean.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 按车架号查到的车辆
 */
public class MyCarSearchResponse {
    private String id;
    private String plat_no;
    private String frame_no;
    /**
     * Null unless an image was set, so check it before calling getFull_url.
     */
    private ImageBean image;

    public String getId() {
        return id;
    }

    public String getPlat_no() {
        return plat_no;
    }

    public String getFrame_no() {
        return frame_no;
    }

    public ImageBean getImage() {
        return image;
    }

    public static class ImageBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }
}
