/*
 * Bundles an int type with three lists of city, country and hot entries drawn from BrandTopTenArea
 * nested classes, each with a plain getter and setter.
 */
package com.ixvovel.mobile.main.institute.bean;

import java.io.Serializable;
import java.util.List;

public class TopTenAreaList implements Serializable{
    /**
     * Stored exactly as given; nothing here ties its value to which of the three lists is filled.
     */
    private int type;
    /**
     * The three lists have no access modifier, so code in the same package can reach them without
     * the getters. Java serialization of an instance writes these lists too, so it works only if
     * each list and all its elements are serializable.
     */
    List<BrandTopTenArea.CityBean> mCityBeanList;
    List<BrandTopTenArea.CountryBean> mCountryBeanList;
    List<BrandTopTenArea.HotBean> mHotBeanList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BrandTopTenArea.CityBean> getmCityBeanList() {
        return mCityBeanList;
    }

    public void setmCityBeanList(List<BrandTopTenArea.CityBean> mCityBeanList) {
        this.mCityBeanList = mCityBeanList;
    }

    public List<BrandTopTenArea.CountryBean> getmCountryBeanList() {
        return mCountryBeanList;
    }

    public void setmCountryBeanList(List<BrandTopTenArea.CountryBean> mCountryBeanList) {
        this.mCountryBeanList = mCountryBeanList;
    }

    public List<BrandTopTenArea.HotBean> getmHotBeanList() {
        return mHotBeanList;
    }

    public void setmHotBeanList(List<BrandTopTenArea.HotBean> mHotBeanList) {
        this.mHotBeanList = mHotBeanList;
    }
}
