/*
 * Asks for one page of praises on an article by article id and start offset, with limit fixed at
 * 20.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class BrandCirclePraiseListRequestBean implements Serializable {


    private String brandarticle_id;
    private int start;
    /**
     * No setter exists, so every request asks for 20 entries; paging moves start instead, e.g. 0,
     * 20, 40.
     */
    private int limit=20;

    public BrandCirclePraiseListRequestBean(@NonNull String brandarticle_id, int start) {
        this.brandarticle_id = brandarticle_id;
        this.start = start;
    }

    public String getBrandarticle_id() {
        return brandarticle_id;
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

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String toString() {
        return "BrandCirclePraiseListRequestBean{" +
                "brandarticle_id='" + brandarticle_id + '\'' +
                ", start=" + start +
                ", limit=" + limit +
                '}';
    }
}
