/*
 * One notice entry: its content and createtime, both strings, read through getters only.
 */
package com.ixvovel.mobile.main.user.bean;

public class UserNoticeResponseBean {
    private String content;
    private String createtime;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
