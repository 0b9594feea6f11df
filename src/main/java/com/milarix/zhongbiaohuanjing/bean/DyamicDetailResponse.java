/*
 * Holds a post's title, its comment and like counts, its like state and its body. Unlike the other
 * fields, the like count and the like flag have setters, so both can be changed in place after the
 * object is built.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 动态详情
 */
public class DyamicDetailResponse {
    private String title;
    /**
     * Both counts are strings and need parsing before any arithmetic.
     */
    private String comments_count;
    private String likes_count;
    private boolean is_likeable;
    private ArticleContentBean article_content;

    public String getTitle() {
        return title;
    }

    public String getComments_count() {
        return comments_count;
    }

    public String getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(String likes_count) {
        this.likes_count = likes_count;
    }

    public boolean isIs_likeable() {
        return is_likeable;
    }

    public void setIs_likeable(boolean is_likeable) {
        this.is_likeable = is_likeable;
    }

    public ArticleContentBean getArticle_content() {
        return article_content;
    }

    /**
     * Nested body holding the creation time and main text, separate from the top-level title.
     */
    public static class ArticleContentBean {
        private String createtime;
        private String main_content;

        public String getCreatetime() {
            return createtime;
        }

        public String getMain_content() {
            return main_content;
        }
    }
}
