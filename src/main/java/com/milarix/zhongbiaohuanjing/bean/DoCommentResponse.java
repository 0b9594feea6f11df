/*
 * Holds one comment's creation time, text and author, where UserBean carries the author's avatar
 * and nickname.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 一条评论（发表评论的返回，也是评论列表的条目）
 */
public class DoCommentResponse {
    /**
     * Kept as a string, with no parsing or formatting here.
     */
    private String createtime;
    private String main_content;
    /**
     * Null unless set, so check it before reading the avatar or nickname.
     */
    private UserBean user;

    public String getCreatetime() {
        return createtime;
    }

    public String getMain_content() {
        return main_content;
    }

    public UserBean getUser() {
        return user;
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
}
