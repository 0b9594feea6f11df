/*
 * Wraps the login result in a userinfo object that holds a token, a user id and an expiry time,
 * all as strings.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 登录结果
 */
public class LoginResponse {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String token;
        private String user_id;
        /**
         * Kept as an unparsed string, so any expiry check must convert it first.
         */
        private String expiretime;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getExpiretime() {
            return expiretime;
        }
    }
}
