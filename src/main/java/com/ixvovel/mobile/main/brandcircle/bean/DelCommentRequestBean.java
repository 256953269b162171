/*
 * Names the comment or reply to delete through four strings: account id, comment id, article id
 * and reply id. The no-arg constructor leaves all four null until their setters run, and nothing
 * here requires any of them to be set.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class DelCommentRequestBean implements Serializable {


    private String account_id;
    private String comment_id;
    private String brandarticle_id;
    private String reply_id;

    /**
     * Argument order is account, comment, article, reply; swapping two still compiles because all
     * four are String.
     */
    public DelCommentRequestBean(String account_id, String comment_id, String brandarticle_id, String reply_id) {
        this.account_id = account_id;
        this.comment_id = comment_id;
        this.brandarticle_id = brandarticle_id;
        this.reply_id = reply_id;
    }

    public DelCommentRequestBean() {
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

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    @Override
    public String toString() {
        // Prints all four ids, so a log line shows exactly what was asked to be deleted.
        return "DelCommentRequestBean{" +
                "account_id='" + account_id + '\'' +
                ", comment_id='" + comment_id + '\'' +
                ", brandarticle_id='" + brandarticle_id + '\'' +
                ", reply_id='" + reply_id + '\'' +
                '}';
    }
}
