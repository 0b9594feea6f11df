/*
 * Wraps a list of service stations whose items carry an id, name, distance, address, phone, score,
 * tags and facade image URL, but not the coordinates or description found in the detail bean.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 服务站列表
 */
public class FwzListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String distance;
        private String address;
        private String tel;
        private String score;
        /**
         * A raw tag string, so any splitting into separate tags is left to the caller.
         */
        private String tags;
        private FacadeBean facade;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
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
    }

    /**
     * Separate from FwzDetailResponse.FacadeBean even though both hold only full_url.
     */
    public static class FacadeBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }
}
