/*
 * Holds one repair item as an id and a display name, both read-only from outside.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 维修项目
 */
public class RepairClassResponse {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
