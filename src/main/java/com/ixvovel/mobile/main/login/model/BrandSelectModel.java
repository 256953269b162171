/*
 * Supplies the brand-selection screen's five server calls: brand classes, brand search and three
 * brand listings by class. Each one reads the login token from CacheConfig at call time, builds
 * its parameters with HttpParms, calls the shared getApi endpoint and composes the result with
 * RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.BrandSelectContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class BrandSelectModel implements BrandSelectContract.Model {

    @Override
    public Observable<ResponseBody> getBrandClass(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandClass(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getSearchBrand(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.searchBrand(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandListBySecondClass(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandListBySecondClass(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandListByClass(String value) {
        // Unlike the other calls, this one also sends the cached account along with the class
        // value, so it needs CacheConfig to hold an account as well as a token.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandListByClass(value, CacheConfig.getInst().getAccount())).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandByClass(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandByClass(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
