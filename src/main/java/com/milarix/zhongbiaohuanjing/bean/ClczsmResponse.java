/*
 * Wraps a single text field with the vehicle operation instructions, readable only through its
 * getter.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 操作车辆说明
 */
public class ClczsmResponse {
    private String operate_cart_introduction;

    public String getOperate_cart_introduction() {
        return operate_cart_introduction;
    }
}
