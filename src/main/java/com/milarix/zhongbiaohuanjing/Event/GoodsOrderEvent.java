/*
 * Event pairing an order id with a status code; the status code travels in the inherited msg
 * field.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 商品订单状态变化：id 为订单 id，msg "0" 已取消、"1" 已收货、"2" 已评价。
 */
public class GoodsOrderEvent extends BaseEvent {
    private String id;

    public GoodsOrderEvent(String id, String msg) {
        super(msg);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
