/*
 * Holds the identity one social sign-in produced. QQUserBean fills it from the QQ user-info reply
 * and SinaSocial fills it from a Weibo token, then sends it on through a Handler. Only ret marks
 * success, and name and headImg stay null unless the platform supplied them.
 */
package com.ixvovel.mobile.social;

/**
 * The identity a platform sign-in gave: ret 1111 on success, type 1 QQ, 2 Weibo, 3 WeChat.
 */
public class SocialLoginBean {
    private int ret;
    private int type;
    private String openId;
    private String name;
    private String headImg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
