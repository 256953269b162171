/*
 * Sends four brand requests: the tags of a brand, adding tags, following the brand with a series,
 * and following a series. HttpParms builds each from plain strings. Every call goes through
 * Api.getDefault().getApi with the token read from CacheConfig when called, and the body passes
 * through an identity map composed with RxSchedulers.io_main. BrandTagModel1 inherits all four
 * unchanged.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTagContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * The brand's series and tags; following series and adding tags.
 */
public class BrandTagModel implements BrandTagContract.Model {
    @Override
    public Observable<ResponseBody> getTags(String brand_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandTags(brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> addTags(String account_id, String brand_id, String tags) {
        // tags is a single String, so how several tags are joined into it is settled by the caller
        // and HttpParms.brandAddTags.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandAddTags(account_id, brand_id, tags))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> followBrand(String brand_id, String account_id, String series) {
        // The order here is brand id, account id, then series, while addTags takes the account id
        // first. Swapping the two ids still compiles but sends the wrong ids.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.followBrand(brand_id, account_id, series))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> followSeries(String brand_id, String series) {
        // Sends only brand and series, with no account id.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.followSeries(brand_id, series))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
