/*
 * A plain event payload with an int code, a string msg and untyped data, plus static code and
 * message constants. No two int codes share a value, and no two message strings match.
 */
package com.ixvovel.mobile.utils;

public class EventMessage {
    public int code;
    public String msg;
    public Object data;

    /**
     * Leaves code at 0, which no constant below uses, with msg and data null.
     */
    public EventMessage() {
    }

    public EventMessage(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * This and most other codes are non-final, so they can be reassigned and cannot serve as
     * switch case labels.
     */
    public static int BRAND_CIRCLE = 1;
    public static int BRAND_CIRCLE2 = 26;
    public static int USER_FLLOW = 27;
    //首页发圈成功
    public static int BRAND_CIRCLE_SHAR = 11;
    //圈子评论成功
    public static int BRAND_CIRCLE_COMMENT = 12;
    //点赞成功
    public static int BRAND_CIRCLE_PRAISE = 13;
    //不喜欢
    public static int BRAND_CIRCLE_DISLIKE_BRAND = 14;
    //不喜欢
    public static int BRAND_CIRCLE_DISLIKE_FRIEND = 15;
    //发圈成功
    public static int BRAND_CIRCLE_ADD = 16;
    public static int USER_UPDATE = 17;
    public static int USER_AUTH = 18;
    public static int CLICK_CHANL = 19;
    public static int SELECT_CHANL_CHILD = 20;
    public static int USER_INFO_EDIT = 21;
    //区域修改成功
    public static int STRANGER_AREA = 28;
    //区域删除成功
    public static final int STRANGER_PARM1 = 29;
    //陌生人尾部数据请求的区域删除成功
    public static int STRANGER_HIDE_AREA = 30;
    //商城删除评论成功
    public static int DEL_COMMENT = 22;
    //商城删除评论回复成功
    public static int DEL_COMMENT_REPLY = 23;
    //圈子删除评论成功
    public static int DEL_COMMENT2 = 24;
    //圈子删除评论回复成功
    public static int DEL_COMMENT_REPLY2 = 25;
    //退出已登录的上一级页面
    public static final int FINISH_CODE = 31;
    /**
     * Like FINISH_CODE and STRANGER_PARM1, FINISH_CODE2 and MAIN_MSG_COUNT are final compile-time
     * constants, so only these four can be switch case labels.
     */
    public static final int FINISH_CODE2 = 32;
    public static final int MAIN_MSG_COUNT = 33;

    /**
     * These are String objects, so comparisons need equals rather than ==.
     */
    public static String MSG_SOUCCESS = "SOUCCESS";
    public static String MSG_FINISH = "FINISH";
    public static String MSG_REFRESH = "REFRESH";
    //小视频点击
    public static String MSG_CLICK = "CLICK";
    public static String MSG_NUM = "MSG_NUM";
    public static String MSG_COUNT = "MSG_COUNT";
    public static String CLEAR_INFO = "clear";
    //兑换礼品券支付成功
    public static String VOUCHER_PAY = "VOUCHER_PAY";
}
