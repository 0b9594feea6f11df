/*
 * Event pairing a service order id with a status code; the status code travels in the inherited
 * msg field.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 服务订单状态变化：id 为订单 id，msg "0" 已取消、"1" 已评价。
 */
public class ServiceOrderEvent extends BaseEvent {
    private String id;

    public ServiceOrderEvent(String id, String msg) {
        super(msg);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
