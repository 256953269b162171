/*
 * Serializable record of one top-level comment on a post: its id, the commenter's account id,
 * nickname and portrait path, the time and text, an accounts list and the replies under it. Every
 * field has a plain getter and setter, and the class uses the implicit no-argument constructor, so
 * every field stays null until set.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;
import java.util.List;

public class BrandCircleCommentListResponseBean implements Serializable {
    /**
     * Comment id; BrandCircleReplyListResponseBean's outer comment carries no id at all.
     */
    private String id;
    private String account_id;
    private String nickname;
    private String portrait_url;
    /**
     * Time is kept as a raw string with no parsing.
     */
    private String comment_time;
    private String comment_content;
    private List<AccountsBean> accounts;
    /**
     * Replies use BrandCircleCommentReplyBean, a different type from
     * BrandCircleReplyListResponseBean.ReplyBean; both lists here stay null rather than empty
     * until set.
     */
    private List<BrandCircleCommentReplyBean> reply;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    public List<BrandCircleCommentReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<BrandCircleCommentReplyBean> reply) {
        this.reply = reply;
    }
}
