/*
 * Serializable holder of four int counters (outhertome, commentnotice, praisenotice and
 * couponnotice). BrandCircleFragment.setNoticesBean writes these four into its notice labels.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import java.io.Serializable;

public class NoticesBean implements Serializable {
    /**
     * Each counter defaults to 0 until set, so a label built from an unset bean reads 0.
     */
    private int outhertome;
    private int commentnotice;
    private int praisenotice;
    private int couponnotice;

    public int getOuthertome() {
        return outhertome;
    }

    public void setOuthertome(int outhertome) {
        this.outhertome = outhertome;
    }

    public int getCommentnotice() {
        return commentnotice;
    }

    public void setCommentnotice(int commentnotice) {
        this.commentnotice = commentnotice;
    }

    public int getPraisenotice() {
        return praisenotice;
    }

    public void setPraisenotice(int praisenotice) {
        this.praisenotice = praisenotice;
    }

    public int getCouponnotice() {
        return couponnotice;
    }

    public void setCouponnotice(int couponnotice) {
        this.couponnotice = couponnotice;
    }
}
