/*
 * Event whose msg carries the search term entered on the discovery page.
 */
package com.milarix.zhongbiaohuanjing.Event;

import com.milarix.mymvp.base.BaseEvent;

/**
 * 发现页搜索：msg 为搜索词。
 */
public class FindSearchEvent extends BaseEvent {
    public FindSearchEvent(String msg) {
        super(msg);
    }
}
