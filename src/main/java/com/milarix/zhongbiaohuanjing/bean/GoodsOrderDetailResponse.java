/*
 * Holds one goods order: its number, time, three amounts, remark, pay type, bank account data, the
 * ordered items and the extra services. Each OrderItemsBean pairs a goods_id and a count with a
 * GoodsBean that gives the name, price, deposit and cover, while ServicesBean carries only a
 * price. PaymentMethodBean supplies the account name, bank and account number for an order whose
 * pay_type is "PUBLICK".
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 商品订单详情；金额单位为分，pay_type 为 "PUBLICK" 时对公转账
 */
public class GoodsOrderDetailResponse {
    private String order_sn;
    private String createtime;
    /**
     * The three amounts are strings in fen, and nothing here relates them, so a check such as
     * 10000 minus 2000 equals 8000 is up to the caller.
     */
    private String total_amount;
    private String deduction_amount;
    private String real_amount;
    private String remark;
    /**
     * Compared against the exact string "PUBLICK", spelling included.
     */
    private String pay_type;
    private PaymentMethodBean paymentMethod;
    private List<OrderItemsBean> order_items;
    /**
     * Extra service lines, each holding only a price string.
     */
    private List<ServicesBean> services;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getDeduction_amount() {
        return deduction_amount;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getPay_type() {
        return pay_type;
    }

    public PaymentMethodBean getPaymentMethod() {
        return paymentMethod;
    }

    public List<OrderItemsBean> getOrder_items() {
        return order_items;
    }

    public List<ServicesBean> getServices() {
        return services;
    }

    public static class PaymentMethodBean {
        private String accountName;
        private String bankDeposit;
        private String accountNumber;

        public String getAccountName() {
            return accountName;
        }

        public String getBankDeposit() {
            return bankDeposit;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }

    public static class OrderItemsBean {
        private String goods_id;
        /**
         * The count is a string, so parse it before multiplying; for example, count "2" times
         * selling_price "5000" gives 10000 fen.
         */
        private String count;
        private GoodsBean goods;

        public String getGoods_id() {
            return goods_id;
        }

        public String getCount() {
            return count;
        }

        public GoodsBean getGoods() {
            return goods;
        }
    }

    /**
     * Nested goods data for one item, separate from GoodsDetailResponse.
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

    public static class ServicesBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
