/*
 * Wraps one row of an article detail screen. It holds an itemType, set by the only constructor and
 * changeable later, next to slots for the article bean and for lists of comments, friend comments,
 * praises and shares. Nothing here links a type value to the slot that gets filled, so the code
 * that builds and reads rows has to agree on that itself. Every slot starts null until its setter
 * runs.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：评论详情实体
 */

public class BrandCircleDetailBean implements Serializable {

    /**
     * Row-kind tag chosen by the caller; no constants for its values are defined here.
     */
    private int itemType;

    private BrandCircleResponseBean brandCircleBean;

    private List<BrandCircleCommentListResponseBean> commentBeanList;

    /**
     * Same element type as commentBeanList, kept as a second list so the two groups of comments
     * stay apart.
     */
    private List<BrandCircleCommentListResponseBean> commentFriendBeenList;

    private List<BrandCirclePraiseListResponseBean> praiseBeenList;

    private List<BrandCircleSharListResponseBean> sharBeenList;

    /**
     * The only constructor, so every instance starts with a type and there is no no-arg form.
     */
    public BrandCircleDetailBean(int itemType) {
        this.itemType = itemType;
    }

    public BrandCircleResponseBean getBrandCircleBean() {
        return brandCircleBean;
    }

    public void setBrandCircleBean(BrandCircleResponseBean brandCircleBean) {
        this.brandCircleBean = brandCircleBean;
    }

    public List<BrandCircleCommentListResponseBean> getCommentBeanList() {
        return commentBeanList;
    }

    public void setCommentBeanList(List<BrandCircleCommentListResponseBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
    }

    public List<BrandCircleCommentListResponseBean> getCommentFriendBeenList() {
        return commentFriendBeenList;
    }

    public void setCommentFriendBeenList(List<BrandCircleCommentListResponseBean> commentFriendBeenList) {
        this.commentFriendBeenList = commentFriendBeenList;
    }

    public List<BrandCirclePraiseListResponseBean> getPraiseBeenList() {
        return praiseBeenList;
    }

    public void setPraiseBeenList(List<BrandCirclePraiseListResponseBean> praiseBeenList) {
        this.praiseBeenList = praiseBeenList;
    }

    public List<BrandCircleSharListResponseBean> getSharBeenList() {
        return sharBeenList;
    }

    public void setSharBeenList(List<BrandCircleSharListResponseBean> sharBeenList) {
        this.sharBeenList = sharBeenList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
