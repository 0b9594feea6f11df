/*
 * Holds the member list with a total count as text and, for each member, an order count plus
 * avatar and nickname.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 我的会员
 */
public class MyVipResponse {
    private String total;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * order_count is text and user may be null, so read both defensively.
     */
    public static class DataBean {
        private String order_count;
        private UserBean user;

        public String getOrder_count() {
            return order_count;
        }

        public UserBean getUser() {
            return user;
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
}
