/*
 * Holds one maintenance item's id and name as strings, with no setters.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 保养项目
 */
public class MaintenceClassResponse {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
