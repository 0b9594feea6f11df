/*
 * Shared constants held in an interface, so every field is implicitly public static final and any
 * class that implements or references MyConfig can use them. Most are string key names. The rest
 * are a few numeric settings and request result codes.
 */
package com.milarix.zhongbiaohuanjing.config;

public interface MyConfig {
    String USERNAME = "username";
    String USERPASSWORD = "userPassword";//账号密码保存
    String USERSEARCH = "userSearch";
    String USERID = "uid";
    String USERNICK = "usernick";
    String USERTEL = "UserTel";
    String USERTOKEN = "userToken";
    String USERIMG = "userimg";

    String INTENT_DATA = "INTENT_DATA";
    String IS_GROUP = "IS_GROUP";
    String USERIMID = "uidIMid";//登录用户的IMid
    String USERSIG = "uidSig";//登录用户的userSig
    String RONGYUNTOKEN = "RongYunToken";//登录用户的融云Token

    String LATITUDE = "latitude";//纬度
    String LONGITUDE = "longitude";//经度
    String CITY = "city";//城市
    String ADDRESS = "address";//地址

    String EXPIRETIME = "expiretime";//token过期时间

    String ISFIRST = "isFirst";

    String WXTYPE = "wxType";

    String HAVEOPEN = "haneOpen";
    String HAVEXY = "haneXY";

    int dfIndex = 1;
    String HOMETYPE = "homeType";//首页显示类型

    int SDKAPPID = 0; // 腾讯云通信id

    /**
     * These three have the same names and literals as in Constants. Changing one copy leaves the
     * other as it was.
     */
    String APP_ID = "YOUR_WX_APP_ID";
    String API_KEY = "YOUR_WX_API_KEY";
    String MCH_ID = "YOUR_MCH_ID";

    /**
     * RESULT_SUCCES is an int, while RESULT_ERORR and RESULT_OTHER are Strings. A check against a
     * result code must therefore use the type of the constant it compares with.
     */
    int RESULT_SUCCES = 1;//请求结果成功
    String RESULT_ERORR = "2";//请求结果失败
    String RESULT_OTHER = "3";
}
