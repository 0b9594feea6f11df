/*
 * Carries the details of one service order: status and type codes, creation time, contact name and
 * mobile, frame and plate numbers, description, the chosen categories and the serving station.
 * Every field except the category list and the nested objects is a String. All fields are
 * read-only from outside, and the list and nested objects stay null when never written.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 服务订单详情
 */
public class MyServiceOrderDetailResponse {
    private String status;
    private String type;
    private String createtime;
    private String pre_name;
    private String pre_mobile;
    private String frame_no;
    private String plat_no;
    private String introduction;
    /**
     * Each entry holds only a name, so showing the categories means joining those names; the list
     * itself can be null or empty.
     */
    private List<CategoriesBean> categories;
    private StationBean station;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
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

    public String getPlat_no() {
        return plat_no;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public StationBean getStation() {
        return station;
    }

    public static class CategoriesBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class StationBean {
        private String name;
        private String address;
        private String tel;
        /**
         * score and tags are kept as raw text, so score must be parsed before it is compared
         * numerically.
         */
        private String score;
        private String tags;
        /**
         * The storefront image sits one level down at getFacade().getFull_url(), and facade itself
         * can be null.
         */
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

    public static class FacadeBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }
}
