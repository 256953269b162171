/*
 * Gathers the home screen's data in one Serializable holder. An int type is given at construction,
 * alongside separate lists of brand groups, banners, brand messages, special entries, ratios,
 * recommendations, categories, agents and brand articles, plus one user summary. The constructor
 * sets only the type, so every other field stays null until its setter runs, and callers must
 * check for null before use.
 */
package com.ixvovel.mobile.main.home.bean;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable {

    /**
     * Set only through the constructor or setType. There is no no-argument constructor, so every
     * instance must be given a type value up front.
     */
    private int type;

    /**
     * Each setter stores the list by reference. A caller that changes the list after passing it in
     * sees those changes through the getter as well.
     */
    private List<BrandDzBean> mBrandDzBeen;
    private List<BannerBean> mHomeBanners;
    private List<BrandMessage> mBrandMessageList;
    private List<SpecialBean.SpecialList> mSpecialList;
    private List<RatioBean> mRatioBeanList;
    private List<RecommendBean> mRecommendBeanList;
    private List<CategroyBean> mCategroyBeen;
    private List<AgentBean> mAgentBeanList;

    public HomeUserBean getHomeUserBean() {
        return homeUserBean;
    }

    public void setHomeUserBean(HomeUserBean homeUserBean) {
        this.homeUserBean = homeUserBean;
    }

    /**
     * Declared after its accessors but behaves like the other fields: it stays null until
     * setHomeUserBean is called.
     */
    private HomeUserBean homeUserBean;

    public List<BrandCircleResponseBean> getBrandArticleBeen() {
        return brandArticleBeen;
    }

    public void setBrandArticleBeen(List<BrandCircleResponseBean> brandArticleBeen) {
        this.brandArticleBeen = brandArticleBeen;
    }

    private List<BrandCircleResponseBean> brandArticleBeen;

    /**
     * The only constructor. Code that needs a HomeDataBean must choose the type first and attach
     * whichever lists that instance carries afterwards.
     */
    public HomeDataBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BrandDzBean> getmBrandDzBeen() {
        return mBrandDzBeen;
    }

    public void setmBrandDzBeen(List<BrandDzBean> mBrandDzBeen) {
        this.mBrandDzBeen = mBrandDzBeen;
    }

    public List<BannerBean> getmHomeBanners() {
        return mHomeBanners;
    }

    public void setmHomeBanners(List<BannerBean> mHomeBanners) {
        this.mHomeBanners = mHomeBanners;
    }

    public List<BrandMessage> getmBrandMessageList() {
        return mBrandMessageList;
    }

    public void setmBrandMessageList(List<BrandMessage> mBrandMessageList) {
        this.mBrandMessageList = mBrandMessageList;
    }

    public List<SpecialBean.SpecialList> getmSpecialList() {
        return mSpecialList;
    }

    public void setmSpecialList(List<SpecialBean.SpecialList> mSpecialList) {
        this.mSpecialList = mSpecialList;
    }

    public List<RatioBean> getmRatioBeanList() {
        return mRatioBeanList;
    }

    public void setmRatioBeanList(List<RatioBean> mRatioBeanList) {
        this.mRatioBeanList = mRatioBeanList;
    }

    public List<RecommendBean> getmRecommendBeanList() {
        return mRecommendBeanList;
    }

    public void setmRecommendBeanList(List<RecommendBean> mRecommendBeanList) {
        this.mRecommendBeanList = mRecommendBeanList;
    }

    public List<CategroyBean> getmCategroyBeen() {
        return mCategroyBeen;
    }

    public void setmCategroyBeen(List<CategroyBean> mCategroyBeen) {
        this.mCategroyBeen = mCategroyBeen;
    }

    public List<AgentBean> getmAgentBeanList() {
        return mAgentBeanList;
    }

    public void setmAgentBeanList(List<AgentBean> mAgentBeanList) {
        this.mAgentBeanList = mAgentBeanList;
    }
}
