/*
 * Carries one string payload that subclasses pass up through the constructor.
 */
package com.milarix.mymvp.base;

/**
 * EventBus 事件的基类，订阅方按子类型区分事件。
 */
public class BaseEvent {
    protected String msg;

    public BaseEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
