/*
 * Identifies the replies to fetch for one comment: the caller's account id, the comment id and the
 * article id, all strings, with no paging fields. The empty constructor leaves all three null
 * until their setters run.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class BrandCircleReplyListRequestBean implements Serializable {

    private String account_id;
    private String comment_id;
    private String brandarticle_id;

    public BrandCircleReplyListRequestBean() {
    }

    /**
     * Argument order is account, comment, article; swapping two of them still compiles because all
     * three are String.
     */
    public BrandCircleReplyListRequestBean(String account_id, String comment_id, String brandarticle_id) {
        this.account_id = account_id;
        this.comment_id = comment_id;
        this.brandarticle_id = brandarticle_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getBrandarticle_id() {
        return brandarticle_id;
    }

    public void setBrandarticle_id(String brandarticle_id) {
        this.brandarticle_id = brandarticle_id;
    }

    @Override
    public String toString() {
        // Prints all three ids, so a log line shows exactly which comment was asked for.
        return "BrandCircleReplyListRequestBean{" +
                "account_id='" + account_id + '\'' +
                ", comment_id='" + comment_id + '\'' +
                ", brandarticle_id='" + brandarticle_id + '\'' +
                '}';
    }
}
