/*
 * Wraps the help centre list, where each item holds only an id and a title and no body text.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 帮助中心列表
 */
public class HelpListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
