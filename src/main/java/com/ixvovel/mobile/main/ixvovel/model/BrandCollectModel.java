/*
 * Sends the collect and uncollect requests for an account and a brand. Each method builds its
 * parameters with HttpParms and sends them through Api.getDefault().getApi with the cached token.
 * It returns the response body unparsed, composed with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandCollectContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Collects or uncollects a brand for the account.
 */
public class BrandCollectModel implements BrandCollectContract.Model {
    @Override
    public Observable<ResponseBody> addCollectBrand(String account_id, String brand_id) {
        // The token is fetched from CacheConfig anew on each call, not held by the model.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandCollect(account_id, brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    // The map returns its input unchanged, so the subscriber gets the same
                    // ResponseBody that the Api produced.
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> cancleCollectBrand(String account_id, String brand_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.cancleBrandCollect(account_id, brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
