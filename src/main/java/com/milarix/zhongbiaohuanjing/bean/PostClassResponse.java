/*
 * Represents a post category that can both back a picker row and carry a local selection flag.
 */
package com.milarix.zhongbiaohuanjing.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 帖子分类；click 为本地选中状态
 */
public class PostClassResponse implements IPickerViewData {
    private String id;
    private String name;
    private boolean click;

    /**
     * The no-argument constructor leaves id and name null and click false; the two-argument
     * constructor also leaves click false.
     */
    public PostClassResponse() {
    }

    public PostClassResponse(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public PostClassResponse(String id, String name, boolean click) {
        this.id = id;
        this.name = name;
        this.click = click;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    /**
     * 选择器显示分类名称
     */
    @Override
    public String getPickerViewText() {
        // Returns name unchanged, including null when it was never set.
        return name;
    }
}
