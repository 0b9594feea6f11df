/*
 * Holds a user's profile summary: id, avatar, nickname, a fans count as text and an is_followed
 * flag.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 用户主页信息
 */
public class UserInfoResponse {
    private String id;
    private String avatar;
    private String nickname;
    private String fans_count;
    private boolean is_followed;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFans_count() {
        return fans_count;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    /**
     * is_followed is the only field that can change after creation; fans_count is not adjusted
     * along with it.
     */
    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }
}
