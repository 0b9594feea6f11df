/*
 * Holds the account summary for the current user: profile, wallet totals, order counts per status,
 * the inviting user, and invite and income totals. Every value, counts and amounts included, is a
 * String. No field has a setter or is assigned in this class, so callers read whatever was written
 * into the fields from outside and must parse numbers themselves. The nested objects are null when
 * never written, so check getUser_info, getWallet, getOrder and getInvitor before reading further.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 我的信息；金额单位为分
 */
public class MyInfoResponse {
    private UserInfoBean user_info;
    private WalletBean wallet;
    private OrderBean order;
    private InvitorBean invitor;
    private String total_invite;
    /**
     * today_inc and last_week_inc are cent amounts held as text, so "1250" must be parsed and
     * divided by 100 to show 12.50.
     */
    private String today_inc;
    private String last_week_inc;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public OrderBean getOrder() {
        return order;
    }

    public InvitorBean getInvitor() {
        return invitor;
    }

    public String getTotal_invite() {
        return total_invite;
    }

    public String getToday_inc() {
        return today_inc;
    }

    public String getLast_week_inc() {
        return last_week_inc;
    }

    /**
     * gender: "1" 男，"0" 女
     */
    public static class UserInfoBean {
        private String avatar;
        private String nickname;
        private String username;
        private String mobile;
        private String address;
        /**
         * Compare with equals on the string; null or any text other than the two documented codes
         * matches neither.
         */
        private String gender;
        /**
         * province, city and district share RegionBean, and each one pairs an id with a display
         * name.
         */
        private RegionBean province;
        private RegionBean city;
        private RegionBean district;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getGender() {
            return gender;
        }

        public RegionBean getProvince() {
            return province;
        }

        public RegionBean getCity() {
            return city;
        }

        public RegionBean getDistrict() {
            return district;
        }
    }

    public static class RegionBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * All three balances are cent amounts held as text, so "500" shows as 5.00 after dividing by
     * 100.
     */
    public static class WalletBean {
        private String recharge_amount;
        private String deduction_amount;
        private String commission_amount;

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getDeduction_amount() {
            return deduction_amount;
        }

        public String getCommission_amount() {
            return commission_amount;
        }
    }

    /**
     * 各状态的订单数
     */
    public static class OrderBean {
        private String WAITPAY;
        private String PAYED;
        private String PICKEDUP;

        public String getWAITPAY() {
            return WAITPAY;
        }

        public String getPAYED() {
            return PAYED;
        }

        public String getPICKEDUP() {
            return PICKEDUP;
        }
    }

    /**
     * The inviting user is wrapped one level deeper, so reaching the nickname takes
     * getInvitor().getInvitor().getNickname(), and either step can return null.
     */
    public static class InvitorBean {
        private UserBean invitor;

        public UserBean getInvitor() {
            return invitor;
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
