/*
 * Wraps the user's saved items, each pairing a save time and a local collection flag with the
 * saved post in FavoriteableBean. FavoriteableBean carries counts, like state, cover, author and
 * creation time. Its like count and like flag have setters, as does DataBean's collection flag, so
 * these three values can change in place while the list is shown. Cover, author and body are types
 * nested in this file and are not shared with other beans.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 我的收藏列表
 */
public class MyCollectionResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * collection 为本地状态：true 表示已取消收藏
     */
    public static class DataBean {
        private String createtime;
        /**
         * No constructor sets it, so it starts false, meaning still saved.
         */
        private boolean collection;
        private FavoriteableBean favoriteable;

        public String getCreatetime() {
            return createtime;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public FavoriteableBean getFavoriteable() {
            return favoriteable;
        }
    }

    /**
     * 被收藏的帖子或视频
     */
    public static class FavoriteableBean {
        private String id;
        private String title;
        /**
         * The browse, comment and like counts are strings, so a like change means parsing, for
         * example "12" to 12, adding 1, and storing "13" back through setLikes_count.
         */
        private String browsers_count;
        private String comments_count;
        private String likes_count;
        /**
         * Sits beside likes_count, and both have setters so they can be updated together.
         */
        private boolean is_likeable;
        private CoverBean cover;
        /**
         * Author data, holding only an avatar and a nickname.
         */
        private UserBean user;
        /**
         * Holds only the creation time and no body text.
         */
        private ArticleContentBean article_content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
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

        public CoverBean getCover() {
            return cover;
        }

        public UserBean getUser() {
            return user;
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

    public static class UserBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class ArticleContentBean {
        private String createtime;

        public String getCreatetime() {
            return createtime;
        }
    }
}
