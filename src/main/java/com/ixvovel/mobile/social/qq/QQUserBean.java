/*
 * Converts the QQ user-info reply into a SocialLoginBean that is always typed as QQ and always
 * carries the openId passed in.
 */
package com.ixvovel.mobile.social.qq;

import com.ixvovel.mobile.social.SocialLoginBean;
import com.ixvovel.mobile.social.SocialSDKUtil;

import org.json.JSONObject;

/**
 * Reads the QQ user-info reply into the sign-in identity.
 */
public class QQUserBean {

    public SocialLoginBean parseJsonString(Object response, String openId) {
        // A response that is not a JSONObject throws ClassCastException here.
        JSONObject json = (JSONObject) response;
        SocialLoginBean bean = new SocialLoginBean();
        bean.setType(SocialSDKUtil.SOCIAL_TYPE_QQ);
        bean.setOpenId(openId);
        // A null reply, or a ret other than 0, makes an error bean with name and headImg left
        // null; a reply without ret counts as -1.
        if (json != null && json.optInt("ret", -1) == 0) {
            bean.setRet(SocialSDKUtil.SOCIAL_LOGIN_COMPLETE_CODE);
            bean.setName(json.optString("nickname"));
            // Prefers the figureurl_qq_2 picture and falls back to figureurl_qq_1.
            bean.setHeadImg(json.optString("figureurl_qq_2", json.optString("figureurl_qq_1")));
        } else {
            bean.setRet(SocialSDKUtil.SOCIAL_ERROR_CODE);
        }
        return bean;
    }
}
