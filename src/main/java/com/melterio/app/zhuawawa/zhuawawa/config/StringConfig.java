/*
 * Holds string constants used as keys: names of stored preference entries, user-profile fields and
 * two Android package names. The class is final and has only static fields, so it can't be
 * subclassed and is read through its constants; changing a value changes which stored entry or
 * field the code using it reaches.
 */
package com.melterio.app.zhuawawa.zhuawawa.config;

public final class StringConfig {

    public static final String access_token = "access_token";
    public static final String address = "address";

    /******     微信      ******/
    public static final String KEY_PACKAGE_WECHAT = "com.tencent.mm";
    /**
     * KEY_PACKAGE_WECHAT and this constant are package names, not preference keys, so they must
     * match the installed apps' package ids exactly.
     */
    public static final String KEY_PACKAGE_QQ = "com.tencent.mobileqq";


    /*****
     * 预存储数据库Key
     ******/
    public static final String PRE_ORDER_PAY = "pay_recharge_arr";//充值列表

    public static final String PRE_SERVICE_QQ = "service_qq";
    public static final String PRE_DOWNLOAD_CONTENT = "system_config";//更新APK下载地址
    /**
     * Has the same text as PRE_ORDER_PAY, so both constants name one stored entry, and a write
     * through either one is seen through the other.
     */
    public static final String PRE_RECHARGE_PAY = "pay_recharge_arr";
    public static final String PRE_FIRST_RECHARGE = "first_recharge";//首充优惠
    public static final String PRE_RECHARGE_HTML = "rechargehtml";//充值说明

    /*****
     * 用户信息KEY
     ******/
    public static final String KEY_USER_UID = "uid";//用户id
    public static final String KEY_USER_SID = "sid";//sessionId
    public static final String KEY_USER_AVATAR = "avatar";//用户头像
    public static final String KEY_USER_NICKNAME = "nickname";//昵称
    public static final String KEY_USER_REAL_NAME = "realName";//实名
    public static final String KEY_USER_MOBILE = "mobile";//手机号
    public static final String KEY_USER_TJR = "tjr";//推荐人
    /**
     * Each key is the name a value is stored under, so renaming one leaves data saved under the
     * old name unread.
     */
    public static final String KEY_USER_WMONEY = "wmoney";//m币
    public static final String KEY_USER_ALIPAY = "alipay";//支付宝账号
    public static final String KEY_USER_CATCH_COUNT = "catch_count";//抓取次数
    public static final String KEY_USER_INVITE_COUNT = "invite_count";//邀请成功次数
    public static final String KEY_PLAYING_ROOM_ID = "playing_room_id";//抓娃娃房间ID
    public static final String KEY_PLAYING_TIME = "playing_time";//抓娃娃时间限制
    public static final String KEY_RECHARGE_MONEY = "recharge_money";//充值金额
}
