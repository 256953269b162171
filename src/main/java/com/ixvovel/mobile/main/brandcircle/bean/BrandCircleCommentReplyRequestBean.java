/*
 * Serializable request holding a reply to a post comment. The constructor fixes the five core
 * values: post id, reply id, comment id, author account id and text. Longitude, latitude, rid and
 * accounts are left to setters and stay null until set. With only this constructor there is no
 * no-argument form.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class BrandCircleCommentReplyRequestBean implements Serializable {
    private String brandarticle_id;
    private String reply_id;
    private String comment_id;
    private String account_id;
    private String content;
    /**
     * Longitude and latitude are strings and are not taken by the constructor.
     */
    private String longitude;
    private String latitude;
    /**
     * rid is a separate field from reply_id, and nothing here links the two.
     */
    private String rid;
    /**
     * Accounts as one string, as in BrandCircleAddRequestBean, not as a list.
     */
    private String accounts;

    /**
     * Argument order is post id, reply id, comment id, account id, content; all five are strings,
     * so swapping reply_id and comment_id still compiles.
     */
    public BrandCircleCommentReplyRequestBean(String brandarticle_id, String reply_id, String comment_id, String account_id, String content) {
        this.brandarticle_id = brandarticle_id;
        this.reply_id = reply_id;
        this.comment_id = comment_id;
        this.account_id = account_id;
        this.content = content;
    }

    public String getBrandarticle_id() {
        return brandarticle_id;
    }

    public void setBrandarticle_id(String brandarticle_id) {
        this.brandarticle_id = brandarticle_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }
}
