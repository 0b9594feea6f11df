/*
 * Wraps the followed users, each pairing a UserBean with a local gz flag that changes only through
 * setGz.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 我的关注列表
 */
public class MyFollowResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * gz 为本地状态
     */
    public static class DataBean {
        private UserBean user;
        /**
         * No constructor sets it, so it starts false until setGz changes it.
         */
        private boolean gz;

        public UserBean getUser() {
            return user;
        }

        public boolean isGz() {
            return gz;
        }

        public void setGz(boolean gz) {
            this.gz = gz;
        }
    }

    public static class UserBean {
        /**
         * The user id, as a string, is the only field that identifies the followed user.
         */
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
