/*
 * Holds the detail of one video: title, counts as text, follow, like and favorite flags, author,
 * cover, and article content whose multi_media carries a media URL. The like count and the three
 * flags have setters for in-place updates, and everything else is read-only from outside.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 视频详情
 */
public class VideoDetailResponse {
    private String title;
    private String browsers_count;
    private String comments_count;
    /**
     * Adjust likes by parsing the text, changing the number and writing it back, so "12" becomes
     * "11" when a like is removed.
     */
    private String likes_count;
    private boolean is_followed;
    private boolean is_likeable;
    /**
     * These flags are primitive booleans, so a value that was never written reads as false rather
     * than null.
     */
    private boolean is_favoriteable;
    private UserBean user;
    private CoverBean cover;
    /**
     * The media link sits three steps down at getArticle_content().getMulti_media().getFull_url(),
     * and each step can return null.
     */
    private ArticleContentBean article_content;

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

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public boolean isIs_likeable() {
        return is_likeable;
    }

    public void setIs_likeable(boolean is_likeable) {
        this.is_likeable = is_likeable;
    }

    public boolean isIs_favoriteable() {
        return is_favoriteable;
    }

    public void setIs_favoriteable(boolean is_favoriteable) {
        this.is_favoriteable = is_favoriteable;
    }

    public UserBean getUser() {
        return user;
    }

    public CoverBean getCover() {
        return cover;
    }

    public ArticleContentBean getArticle_content() {
        return article_content;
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

    /**
     * CoverBean and MultiMediaBean both expose a full_url; the cover's comes from cover and the
     * media's from article_content.
     */
    public static class CoverBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }

    public static class ArticleContentBean {
        private String createtime;
        private String main_content;
        private MultiMediaBean multi_media;

        public String getCreatetime() {
            return createtime;
        }

        public String getMain_content() {
            return main_content;
        }

        public MultiMediaBean getMulti_media() {
            return multi_media;
        }
    }

    public static class MultiMediaBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }
}
