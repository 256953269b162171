/*
 * Builds brand-search requests. Each method pairs the token, read from CacheConfig on every call,
 * with parameters from HttpParms. It returns the raw ResponseBody Observable composed with
 * RxSchedulers.io_main and leaves parsing to the caller.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.contract.PublishSearchBrandContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

public class PublisSearchBrandModel implements PublishSearchBrandContract.Model {
    @Override
    public Observable<ResponseBody> getSearchBrand(String keyword) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.searchBrand(keyword)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandRecord(String keyword) {
        // Same token and scheduling as getSearchBrand; only the parameter builder differs.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ArticleBrandRecord(keyword)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
