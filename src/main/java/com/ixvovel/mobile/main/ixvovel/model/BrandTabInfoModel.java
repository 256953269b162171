/*
 * Wraps two brand-tab requests, an article list filtered by brand and a red-net application, as
 * observables of raw ResponseBody. Both use the same pipeline: HttpParms builds the parameters,
 * Api.getDefault().getApi sends them with the current cached token, an identity map passes the
 * body through, and RxSchedulers.io_main is composed on.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTabInfoContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandTabInfoModel implements BrandTabInfoContract.Model{
    @Override
    public Observable<ResponseBody> getBrandArticle(String type, String account_id, String brand_id, String article, String isall, String position, String longitude, String latitude, String start, String limit, String isabroad, String series, String brandclass_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.brandArticleListByBrand(type, account_id, brand_id, article, isall, position, longitude,
                        latitude, start, limit, isabroad, series, brandclass_id)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> redNetApply(String account_id, String brand_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.redNetApply(account_id, brand_id)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
