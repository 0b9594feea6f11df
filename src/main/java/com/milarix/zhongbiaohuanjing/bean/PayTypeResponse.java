/*
 * Describes one payment method by id, display name, type code and an optional configuration block.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 支付方式；type 为 WECHAT / OFFLINE 等
 */
public class PayTypeResponse {
    private String id;
    private String name;
    private String type;
    /**
     * conf holds the receiving account described on ConfBean; read it only after checking type,
     * and guard against null.
     */
    private ConfBean conf;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ConfBean getConf() {
        return conf;
    }

    /**
     * 线下转账的收款账户
     */
    public static class ConfBean {
        private String account_name;
        private String name;
        private String account;

        public String getAccount_name() {
            return account_name;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }
    }
}
