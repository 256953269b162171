/*
 * Supplies each home-screen request as an Observable of raw ResponseBody. Each method picks a
 * parameter builder from HttpParms, sends the result through the single Api.getDefault().getApi
 * entry point with the current token from CacheConfig, and composes RxSchedulers.io_main(). The
 * methods differ only in which builder and argument they pass, so a new endpoint follows the same
 * pattern with its own builder. The token, and in getUserInfo and getBrandMsg also the account,
 * are read on every call, so a login or logout applies to the next request without rebuilding the
 * model.
 */
package com.ixvovel.mobile.main.home.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.home.contract.HomeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<ResponseBody> getHomeData(BrandCircleRequestBean bean) {
        // Builds the same article-list request that HomeMasterModel and HomeTabModel build from a
        // BrandCircleRequestBean.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleList(bean)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getHomeBanner() {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getHomeBanner()).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandClassifyList(String keyWord) {
        // keyWord goes straight to the builder, with no null or empty check here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandClass(keyWord)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBuddyTrends(String keyWord) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.buddyTrends(keyWord)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getCustomizationHot(String keyWord) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.customizationHot(keyWord)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getCustomizationTastes(String keyWord) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.customizationTastes(keyWord)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getCustomizationFriends(String keyWord) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.customizationFriends(keyWord)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getCustomizationForYou(String keyWord) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.customizationForyou(keyWord)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getUserInfo() {
        // The cached account fills both parameters of HttpParms.userInfo.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.userInfo(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getAccount())).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> firstColumn(String columnId) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.firstColumn(columnId)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandMsg() {
        // Reuses the buddyTrends builder from getBuddyTrends, but fills the keyword with the
        // cached account instead of a value from the caller.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.buddyTrends(CacheConfig.getInst().getAccount())).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
