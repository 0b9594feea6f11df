/*
 * Holds one service station's profile: name, address, phone, description, distance, coordinates,
 * score, tags and a facade image URL.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 服务站详情；score 为 0-100 的分数，tags 以逗号分隔
 */
public class FwzDetailResponse {
    private String name;
    private String address;
    private String tel;
    private String desc_content;
    private String distance;
    /**
     * Latitude and longitude are strings and must be parsed to numbers before use on a map.
     */
    private String latitude;
    private String longitude;
    /**
     * The 0-100 score is stored as a string, so a value such as "85" must be parsed before it is
     * shown as stars or a percentage.
     */
    private String score;
    /**
     * For example, "a,b" split on the comma gives two tags.
     */
    private String tags;
    private FacadeBean facade;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getScore() {
        return score;
    }

    public String getTags() {
        return tags;
    }

    public FacadeBean getFacade() {
        return facade;
    }

    public static class FacadeBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }
}
