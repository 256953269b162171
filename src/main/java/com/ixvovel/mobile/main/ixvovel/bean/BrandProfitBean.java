/*
 * Groups one brand-profit card: an icon, a title, a description, monthly grading and integral
 * lists from BrandProfitDataBean, and a BrandInfo. One constructor sets all six fields, and
 * setters can replace them later.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no no-argument constructor, so the six-argument constructor is the only way to create
 * an instance in code.
 */
public class BrandProfitBean implements Serializable{

    private int icon;
    private String title;
    private String des;

    /**
     * Stores each argument directly; the lists are kept by reference, so later changes to them
     * show through this bean.
     */
    public BrandProfitBean(int icon, String title, String des, List<BrandProfitDataBean.MonthgradingBean> monthgrading, List<BrandProfitDataBean.MonthintegralBean> monthintegral, BrandInfo mBrandInfo) {
        this.icon = icon;
        this.title = title;
        this.des = des;
        this.monthgrading = monthgrading;
        this.monthintegral = monthintegral;
        this.mBrandInfo = mBrandInfo;
    }

    /**
     * The accessor names keep the field's m prefix, as getmBrandInfo and setmBrandInfo.
     */
    public BrandInfo getmBrandInfo() {
        return mBrandInfo;
    }

    public void setmBrandInfo(BrandInfo mBrandInfo) {
        this.mBrandInfo = mBrandInfo;
    }

    /**
     * Several fields are declared between the accessors rather than at the top.
     */
    private BrandInfo mBrandInfo;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Holds entries of the BrandProfitDataBean.MonthgradingBean type, given through the
     * constructor or setMonthgrading.
     */
    private List<BrandProfitDataBean.MonthgradingBean> monthgrading;

    public List<BrandProfitDataBean.MonthgradingBean> getMonthgrading() {
        return monthgrading;
    }

    public void setMonthgrading(List<BrandProfitDataBean.MonthgradingBean> monthgrading) {
        this.monthgrading = monthgrading;
    }

    public List<BrandProfitDataBean.MonthintegralBean> getMonthintegral() {
        return monthintegral;
    }

    public void setMonthintegral(List<BrandProfitDataBean.MonthintegralBean> monthintegral) {
        this.monthintegral = monthintegral;
    }

    /**
     * Holds entries of the BrandProfitDataBean.MonthintegralBean type, given through the
     * constructor or setMonthintegral.
     */
    private List<BrandProfitDataBean.MonthintegralBean> monthintegral;




}
