/*
 * Holds an Alipay user-info share response: one nested response object that carries an avatar and
 * a nick_name, both read-only here because neither class has setters.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class AliUserInfo implements Serializable {
    private AlipayUserInfoShareResponseBean alipay_user_info_share_response;
    public AlipayUserInfoShareResponseBean getAlipay_user_info_share_response() { return alipay_user_info_share_response; }
    public static class AlipayUserInfoShareResponseBean implements Serializable {
        private String avatar;
        private String nick_name;
        public String getAvatar() { return avatar; }
        public String getNick_name() { return nick_name; }
    }
}
