/*
 * One selectable filter option, shown as a child row of a filter group, with an id, a name and a
 * locally toggled selection flag.
 */
package com.milarix.zhongbiaohuanjing.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milarix.zhongbiaohuanjing.ui.adapter.ExpandableItemAdapter;

/**
 * 筛选项；is_have 为 "1" 时可选，click 为本地选中状态
 */
public class ScreenResponse implements MultiItemEntity {
    private String id;
    private String name;
    /**
     * is_have is text, so compare with "1".equals(is_have), which also handles null without
     * throwing.
     */
    private String is_have;
    private boolean click;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIs_have() {
        return is_have;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    /**
     * 二级条目
     */
    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
