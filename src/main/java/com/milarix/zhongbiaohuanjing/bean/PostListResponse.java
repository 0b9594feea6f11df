/*
 * Holds a page of post summaries. Each summary has an id, title, time, counts as text, like and
 * follow flags, cover, author, and a creation time nested in article content. Only likes_count and
 * the two flags can change after creation, so a list item can reflect a like or follow in place.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 帖子列表
 */
public class PostListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * createtime appears both here and inside article_content; they are separate fields and
         * nothing here keeps them equal.
         */
        private String createtime;
        private String browsers_count;
        private String comments_count;
        /**
         * To record a like locally, parse this text, add one and store it back, so "0" becomes
         * "1"; a null count must be handled before parsing.
         */
        private String likes_count;
        /**
         * Both flags default to false when never written.
         */
        private boolean is_likeable;
        private boolean is_followed;
        private CoverBean cover;
        private ArticleContentBean article_content;
        private UserBean user;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getBrowsers_count() {
            return browsers_count;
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

        public boolean isIs_followed() {
            return is_followed;
        }

        public void setIs_followed(boolean is_followed) {
            this.is_followed = is_followed;
        }

        public CoverBean getCover() {
            return cover;
        }

        public ArticleContentBean getArticle_content() {
            return article_content;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class CoverBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }

    /**
     * Unlike the detail response, this article content has no main_content, only the creation
     * time.
     */
    public static class ArticleContentBean {
        private String createtime;

        public String getCreatetime() {
            return createtime;
        }
    }

    public static class UserBean {
        private String id;
        private String avatar;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
