/*
 * Wraps a list of products, each with an id, name, type number, selling price, sales count,
 * deposit and cover URL.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String type_sn;
        private String selling_price;
        /**
         * The sales count is a string, so compare it only after parsing; as text, "9" sorts after
         * "10".
         */
        private String sales_count;
        private String deposit;
        /**
         * Null unless a cover was set, so check it before calling getFull_url.
         */
        private CoverBean cover;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType_sn() {
            return type_sn;
        }

        public String getSelling_price() {
            return selling_price;
        }

        public String getSales_count() {
            return sales_count;
        }

        public String getDeposit() {
            return deposit;
        }

        public CoverBean getCover() {
            return cover;
        }
    }

    public static class CoverBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }
}
