/*
 * Holds one page of the user's service orders as a list of summaries, each with an id, type and
 * status codes, creation time, contact details, frame number and a small station reference.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 我的服务订单列表
 */
public class MyServiceOrderListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type: MAINTENANCE / REPAIR；status: WAITING / WAITSERVICE / SERVED / UNCOMMIT / SUCCESS / CANCEL
     */
    public static class DataBean {
        private String id;
        private String type;
        private String status;
        private String createtime;
        private String pre_name;
        private String pre_mobile;
        private String frame_no;
        private StationBean station;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        /**
         * setStatus is the only setter here, so an order's status can be replaced in place, for
         * instance with CANCEL, while every other field keeps the value it was given.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPre_name() {
            return pre_name;
        }

        public String getPre_mobile() {
            return pre_mobile;
        }

        public String getFrame_no() {
            return frame_no;
        }

        public StationBean getStation() {
            return station;
        }
    }

    /**
     * This station reference carries only an id and a name, unlike the fuller station in the
     * detail response.
     */
    public static class StationBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
