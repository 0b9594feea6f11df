/*
 * Wraps a paged article list two levels deep: the outer data object holds a list that is also
 * named data, and each item has an id, title, cover and article content.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 探索列表（data.data 为分页列表）
 */
public class TsListResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Reaching the items takes getData().getData(), and either step can return null, so check both
     * before iterating.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            /**
             * CoverBean and ArticleContentBean are nested in the outer response, not in DataBean,
             * yet they are the types used by each inner item.
             */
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
