/*
 * Groups filter options under a name as the top level of an expandable, multi-type list, and
 * reports that level through getItemType.
 */
package com.milarix.zhongbiaohuanjing.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milarix.zhongbiaohuanjing.ui.adapter.ExpandableItemAdapter;

import java.util.List;

/**
 * 本地筛选分组：名称和筛选项
 */
public class ScreenListResponse extends AbstractExpandableItem<ScreenResponse> implements MultiItemEntity {
    private String name;
    private List<ScreenResponse> lists;

    public ScreenListResponse() {
    }

    /**
     * The constructor keeps lists only in this field and does not pass them to the base class's
     * sub-item methods, so the expandable children are held separately from lists.
     */
    public ScreenListResponse(String name, List<ScreenResponse> lists) {
        this.name = name;
        this.lists = lists;
    }

    public String getName() {
        return name;
    }

    public List<ScreenResponse> getLists() {
        return lists;
    }

    /**
     * 一级条目
     */
    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }
}
