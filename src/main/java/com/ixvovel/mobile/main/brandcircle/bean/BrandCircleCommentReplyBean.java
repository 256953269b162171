/*
 * Models one reply in a comment thread: who wrote it (account_id, accountname), the name it
 * answers (replyname), its text and time, two ids and a list of AccountsBean entries. Every
 * accessor reads or writes its field unchanged, so nulls from the source pass straight through.
 * Because it is Serializable, whether a whole instance serializes also depends on the AccountsBean
 * elements in its list.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;
import java.util.List;

public class BrandCircleCommentReplyBean implements Serializable {

    /**
     * Kept as raw text; nothing here parses or formats the time.
     */
    private String comment_time;
    private String account_id;
    private String comment_content;
    /**
     * reply_id and id are separate strings; no code here links one to the other.
     */
    private String reply_id;
    private String accountname;
    private String replyname;
    private String id;
    /**
     * AccountsBean has no import, so it resolves to a class in this same package; the list stays
     * null until setAccounts runs.
     */
    private List<AccountsBean> accounts;

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getReplyname() {
        return replyname;
    }

    public void setReplyname(String replyname) {
        this.replyname = replyname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    @Override
    public String toString() {
        // Lists every field, and the accounts list prints through each AccountsBean's own
        // toString.
        return "BrandCircleCommentReplyBean{" +
                "comment_time='" + comment_time + '\'' +
                ", account_id='" + account_id + '\'' +
                ", comment_content='" + comment_content + '\'' +
                ", reply_id='" + reply_id + '\'' +
                ", accountname='" + accountname + '\'' +
                ", replyname='" + replyname + '\'' +
                ", id='" + id + '\'' +
                ", accounts=" + accounts +
                '}';
    }
}
