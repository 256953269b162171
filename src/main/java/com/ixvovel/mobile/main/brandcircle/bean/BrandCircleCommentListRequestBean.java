/*
 * Carries the query for one page of comments on a brand-circle article: article id, account id, an
 * int type and a start/limit window. start defaults to 0 and limit to 20, so a bean built by the
 * no-arg constructor asks for the first 20 entries. The four-argument constructor sets start but
 * leaves limit at 20 until setLimit is called. It implements Serializable, so it can go wherever
 * Java serialization is used.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class BrandCircleCommentListRequestBean implements Serializable{


    private String brandarticle_id;
    private String account_id;
    private int type;
    /**
     * Offset of the first entry wanted; with limit 20 the pages start at 0, 20, 40 and so on.
     */
    private int start=0;
    private int limit=20;

    public BrandCircleCommentListRequestBean() {
    }

    /**
     * An int can never be null, so only the two String annotations matter, and those are lint
     * hints, not runtime checks; limit is not a parameter here.
     */
    public BrandCircleCommentListRequestBean(@NonNull String brandarticle_id, @NonNull String account_id,  @NonNull int type,int start) {
        this.brandarticle_id = brandarticle_id;
        this.account_id=account_id;
        this.type=type;
        this.start=start;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getBrandarticle_id() {
        return brandarticle_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public int getType() {
        return type;
    }

    public int getStart() {
        return start;
    }

    public int getLimit() {
        return limit;
    }

    public void setBrandarticle_id(String brandarticle_id) {
        this.brandarticle_id = brandarticle_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String toString() {
        return "BrandCircleCommentListRequestBean{" +
                "brandarticle_id='" + brandarticle_id + '\'' +
                ", account_id='" + account_id + '\'' +
                ", type=" + type +
                ", start=" + start +
                ", limit=" + limit +
                '}';
    }
}
