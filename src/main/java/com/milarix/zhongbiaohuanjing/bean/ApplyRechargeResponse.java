/*
 * Carries only the id of the recharge order, and it has no setter.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 充值订单
 */
public class ApplyRechargeResponse {
    private String id;

    public String getId() {
        return id;
    }
}
