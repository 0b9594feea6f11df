/*
 * Event pairing a video id with an action code. The constructor passes type up as msg as well, so
 * getMsg and getType return the same value.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 视频状态变化：id 为视频 id，type "2" 点赞、"3" 取消点赞、"4" 收藏、"5" 取消收藏。
 */
public class VideoEvent extends BaseEvent {
    private String id;
    private String type;

    public VideoEvent(String id, String type) {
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
