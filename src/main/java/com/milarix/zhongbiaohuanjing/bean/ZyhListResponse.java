/*
 * Gson model for the list. data holds entries, and each has an id, a title, a nested cover with a
 * full image URL, and a nested article_content with a creation time. All of these values are
 * strings.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 中友会列表
 */
public class ZyhListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Field names must match the JSON keys exactly, because Gson leaves a field null when its key
     * is absent.
     */
    public static class DataBean {
        private String id;
        private String title;
        private CoverBean cover;
        private ArticleContentBean article_content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public CoverBean getCover() {
            return cover;
        }

        public ArticleContentBean getArticle_content() {
            return article_content;
        }
    }

    public static class CoverBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }

    public static class ArticleContentBean {
        private String createtime;

        public String getCreatetime() {
            return createtime;
        }
    }
}
