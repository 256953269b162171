/*
 * Holds one comment-list payload: a single friendcomment string next to a list of
 * BrandCircleCommentListResponseBean entries, with plain accessors that store and return values as
 * given, so either may be null.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.util.List;

/**
 * Description：品牌圈动态详情评论数据
 */

public class BrandCircleCommentList {

    private String friendcomment;
    private List<BrandCircleCommentListResponseBean> comment;

    public String getFriendcomment() {
        return friendcomment;
    }

    public void setFriendcomment(String friendcomment) {
        this.friendcomment = friendcomment;
    }

    public List<BrandCircleCommentListResponseBean> getComment() {
        return comment;
    }

    public void setComment(List<BrandCircleCommentListResponseBean> comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        // The comment list prints through the list's own toString, so each element's text shows
        // here too.
        return "BrandCircleCommentList{" +
                "friendcomment='" + friendcomment + '\'' +
                ", comment=" + comment +
                '}';
    }
}
