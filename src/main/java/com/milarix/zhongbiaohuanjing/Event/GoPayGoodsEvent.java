/*
 * Event telling subscribers to move on to paying the deposit.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 从商品配置页去支付定金。
 */
public class GoPayGoodsEvent extends BaseEvent {
    public GoPayGoodsEvent(String msg) {
        super(msg);
    }
}
