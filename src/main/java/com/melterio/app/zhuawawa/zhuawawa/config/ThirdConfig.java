/*
 * Gathers third-party settings for sharing, login and push: platform name tags, numeric share-type
 * codes, app ids and keys, and the WeChat OAuth token URL. Every field is a compile-time constant,
 * so the token URL is assembled from the app id and secret when the class is compiled, and only
 * its {code} part is left to be filled in later.
 */
package com.melterio.app.zhuawawa.zhuawawa.config;

public class ThirdConfig {


    /*****************************************
     **********  微  信   **********************
     *******************************************/
    /**
     * 分享到微信好友
     */
    public static final String WECHAT = "wechat";
    /**
     * 分享到朋友圈
     */
    public static final String MOMENTS = "moments";
    /**
     * 分享到微信好友
     */
    public static final String WECHAT_FRIEND = "wechat_friend";

    /**
     * The four TYPE_SHARE_* codes are distinct ints (QQ 0, QZONE 1, MOMENTS 2, WECHAT 3), so a
     * switch on one of them can tell the targets apart; a new target needs a value not already
     * taken.
     */
    public final static int TYPE_SHARE_WECHAT = 3;

    public final static int TYPE_SHARE_MOMENTS = 2;

    /**
     * 网页分享
     */
    public static final String WECHAT_SHARE_WEBPAGE = "webpage";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * The three state strings differ only in their text, so they work as labels only while they
     * stay different, letting a returned state be matched to login or share.
     */
    public static final String WECHAT_STATE = "wechat_xiushe_sdk";

    public static final String WECHAT_STATE_LOGIN = "wechat_login";

    public static final String WECHAT_STATE_SHARE = "wechat_share";

    /**
     * Built by concatenating WECHAT_APP_ID and WECHAT_APP_SECRET into the query. The {code} marker
     * must then be replaced with the authorization code, and WECHAT_REPLACE_CODE holds that exact
     * marker text; for example, code abc makes the URL end in
     * &code=abc&grant_type=authorization_code.
     */
    public static final String WECHAT_GET_ACCESS_TOKEN_URL =
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WECHAT_APP_ID + "&secret=" + WECHAT_APP_SECRET + "&code={code}&grant_type=authorization_code";
    public static final String WECHAT_REPLACE_CODE = "{code}";

    public static final String WECHAT_SCOPE = "snsapi_userinfo";

    /**********************************
     ************  QQ  ***************
     **********************************/
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    public static final String QQ_PARAM_APP_SOURCE = "source";
    public static final String QQ_PARAM_TARGET_URL = "targetUrl";
    public static final String QQ_PARAM_SUMMARY = "summary";
    public static final String QQ_PARAM_URL = "url";
    public static final String QQ_PARAM_APPNAME = "appname";
    public static final String QQ_PARAM_TITLE = "title";

    public static final String QQ = "qq";
    public static final String QZONE = "qzone";

    public final static int TYPE_SHARE_QZONE = 1;

    public final static int TYPE_SHARE_QQ = 0;


    /**********************************
     *************  微  博  ***********
     **********************************/
    public static final String WEIBO = "weibo";
    public static final String SINA = "sina";
    public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public static final String SINA_REDIRECT_URL = "http://sns.whalecloud.com/sina2/callback";

    public static final String ALL = "all";


    /**
     * WX_APP_ID and WX_APP_KEY are separate constants from WECHAT_APP_ID; the token URL reads only
     * WECHAT_APP_ID and WECHAT_APP_SECRET, so changing these two does not change it.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String WX_APP_KEY = "YOUR_WX_APP_KEY";

    /**********************************
     **************  小米推送  **********
     **********************************/
    public static final String MI_APP_ID = "YOUR_MI_APP_ID";

    public static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

}
