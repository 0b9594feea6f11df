/*
 * Event marking a successful video publish; subscribers react to its type.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 发布视频成功。
 */
public class FbVideoEvent extends BaseEvent {
    public FbVideoEvent(String msg) {
        super(msg);
    }
}
