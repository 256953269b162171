/*
 * Holds the id, name, head image and text of a user card as plain Strings. It is Serializable, so
 * it can travel in Intents and Bundles, and unset fields stay null.
 */
package com.ixvovel.mobile.im.bean;

import java.io.Serializable;

/**
 * 个人名片: the user card sent by IM.
 */
public class UserMsgBean implements Serializable {
    /**
     * Identifies the user; the name, head and content fields are display data.
     */
    private String userId;
    private String userName;
    private String userHead;
    private String userContent;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }
}
