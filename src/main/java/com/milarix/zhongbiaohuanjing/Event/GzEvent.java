/*
 * Event pairing a user id with a follow state. The constructor passes type up as msg as well, so
 * getMsg and getType return the same value.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 关注状态变化：id 为用户 id，type "0" 已关注、"1" 已取消关注。
 */
public class GzEvent extends BaseEvent {
    private String id;
    private String type;

    public GzEvent(String id, String type) {
        super(type);
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
