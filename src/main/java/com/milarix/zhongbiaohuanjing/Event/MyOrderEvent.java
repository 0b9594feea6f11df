/*
 * Event asking the order list to reload.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 刷新我的订单列表。
 */
public class MyOrderEvent extends BaseEvent {
    public MyOrderEvent(String msg) {
        super(msg);
    }
}
