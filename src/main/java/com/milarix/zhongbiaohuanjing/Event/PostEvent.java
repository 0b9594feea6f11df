/*
 * Event pairing a post id with an action code. The constructor passes type up as msg as well, so
 * getMsg and getType return the same value.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 帖子状态变化：id 为帖子 id，type "2" 点赞、"3" 取消点赞、"4" 收藏、"5" 取消收藏。
 */
public class PostEvent extends BaseEvent {
    private String id;
    private String type;

    public PostEvent(String id, String type) {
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
