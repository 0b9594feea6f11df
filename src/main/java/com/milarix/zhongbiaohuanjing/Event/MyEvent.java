/*
 * Event asking the profile page to reload its user information.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 刷新"我的"页面的个人信息。
 */
public class MyEvent extends BaseEvent {
    public MyEvent(String msg) {
        super(msg);
    }
}
