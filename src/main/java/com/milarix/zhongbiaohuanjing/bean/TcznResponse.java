/*
 * Holds a single text field, read through getPick_cart_guid.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 挑车指南
 */
public class TcznResponse {
    private String pick_cart_guid;

    public String getPick_cart_guid() {
        return pick_cart_guid;
    }
}
