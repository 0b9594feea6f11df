/*
 * Wraps the user's goods orders. Each order has an id, number, time, status, pay type and items,
 * and each item pairs a count with the goods' name, price, deposit and cover. status is the only
 * order field with a setter, so an order's state can be changed in place to one of the listed
 * values without rebuilding the list.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 我的商品订单列表
 */
public class MyGoodsOrderResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * status: WAITPAY / PAYED / PICKEDUP / FINISHED / CANCEL
     */
    public static class DataBean {
        private String id;
        private String order_sn;
        private String createtime;
        /**
         * Compared as exact uppercase strings, so a value other than the five listed matches none
         * of them.
         */
        private String status;
        private String pay_type;
        private List<OrderItemsBean> order_items;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public List<OrderItemsBean> getOrder_items() {
            return order_items;
        }
    }

    public static class OrderItemsBean {
        /**
         * The count is a string; for example, count "3" with selling_price "2000" gives 6000 once
         * both are parsed.
         */
        private String count;
        private GoodsBean goods;

        public String getCount() {
            return count;
        }

        public GoodsBean getGoods() {
            return goods;
        }
    }

    /**
     * Separate from GoodsOrderDetailResponse.GoodsBean even though it has the same fields.
     */
    public static class GoodsBean {
        private String name;
        private String selling_price;
        private String deposit;
        private CoverBean cover;

        public String getName() {
            return name;
        }

        public String getSelling_price() {
            return selling_price;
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
