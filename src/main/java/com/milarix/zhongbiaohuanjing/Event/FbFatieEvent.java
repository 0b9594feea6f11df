/*
 * Event marking a successful post; subscribers react to its type.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 发帖成功。
 */
public class FbFatieEvent extends BaseEvent {
    public FbFatieEvent(String msg) {
        super(msg);
    }
}
