/*
 * Returns the new goods order's id together with a pay_ok flag, both as strings.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 创建商品订单；pay_ok 为 "1" 时继续微信支付
 */
public class CreateGoodsOrderResponse {
    private String id;
    /**
     * Checked against the string "1", not against a number or a boolean.
     */
    private String pay_ok;

    public String getId() {
        return id;
    }

    public String getPay_ok() {
        return pay_ok;
    }
}
