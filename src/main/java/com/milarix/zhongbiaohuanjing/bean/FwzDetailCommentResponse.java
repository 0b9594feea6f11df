/*
 * Lists service-station reviews, each with a reviewer, a score, text and the URLs of attached
 * images.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 服务站评价列表
 */
public class FwzDetailCommentResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        /**
         * The score is a string, so any numeric use needs parsing first.
         */
        private String score;
        private String main_content;
        /**
         * Each element carries one full image URL, and the list is null unless set.
         */
        private List<ImagesBean> images;

        public UserBean getUser() {
            return user;
        }

        public String getScore() {
            return score;
        }

        public String getMain_content() {
            return main_content;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {
            private String full_url;

            public String getFull_url() {
                return full_url;
            }
        }
    }

    /**
     * Declared directly in the outer class rather than inside DataBean, unlike ImagesBean.
     */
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
}
