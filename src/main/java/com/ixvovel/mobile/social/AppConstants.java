/*
 * Holds the app keys, secrets and OAuth settings for QQ, WeChat and Sina Weibo, plus string keys
 * for WeChat action results and for a message-display screen. QQSocial reads APP_ID and
 * QQ_AUTHOR_LIST from here, and SocialSDKUtil reads WX_APP_ID.
 */
package com.ixvovel.mobile.social;

public class AppConstants {


    //更多第三方APPKEY配置
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    //微信APPID及SECRET
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_SECRET = "YOUR_WX_SECRET";

    //Sina APPKEY
    public static final String SINA_WB_APPKEY = "YOUR_SINA_APP_KEY";
    public static final String SINA_WB_SECRET = "YOUR_SINA_SECRET";
    public static final String SINA_WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * The Weibo scope is one comma-separated permission list, joined by string concatenation at
     * compile time.
     */
    public static final String SINA_SCOPE = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog,invitation_write";
    /**
     * QQSocial passes this as the scope argument of Tencent.login.
     */
    public static final String QQ_AUTHOR_LIST ="all";

    public static final String WX_ACTION = "action";
    public static final String WX_RESULT = "result";
    public static final String WX_RESULT_CODE = "ret";
    public static final String WX_RESULT_MSG = "msg";
    public static final String WX_ACTION_INVITE = "invite";

    public static class ShowMsgActivity {
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }
}
