/*
 * Holds a list of income and expense entries, each with a type, amount, time, flag code and the
 * customer involved.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 收益明细
 */
public class MySyListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type: INCOME 为收入；flag: RECHARGE / WITHDRAWCASH / COMMISSION / OTHER；amount 单位为分
     */
    public static class DataBean {
        private String type;
        /**
         * Parse the amount before display, so "2599" divided by 100 shows as 25.99.
         */
        private String amount;
        private String createtime;
        private String flag;
        /**
         * customer can be null, and then no nickname is available.
         */
        private CustomerBean customer;

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getFlag() {
            return flag;
        }

        public CustomerBean getCustomer() {
            return customer;
        }
    }

    public static class CustomerBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
