/*
 * Describes one recharge option with an id, two cent amounts, a status code and a local selection
 * flag.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 充值选项；金额单位为分，status 为 OPEN 时显示赠送，click 为本地选中状态
 */
public class RechargeListResponse {
    private String id;
    private String recharge_amount;
    /**
     * Both amounts parse as cents, so "10000" shows as 100.00.
     */
    private String credit_amount;
    private String status;
    /**
     * click defaults to false; setClick changes only this object, so keeping a single option
     * selected is up to the caller.
     */
    private boolean click;

    public String getId() {
        return id;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public String getCredit_amount() {
        return credit_amount;
    }

    public String getStatus() {
        return status;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
