/*
 * Wraps two brand feedback submissions, keywords and complaints, as observables of raw
 * ResponseBody. Each builds its parameters with HttpParms, sends them through
 * Api.getDefault().getApi with the token read from CacheConfig, passes the body through unchanged
 * and composes RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTauntContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandTauntModel implements BrandTauntContract.Model {
    @Override
    public Observable<ResponseBody> addBrandKeywords(String brand_id, String account_id, String keywords) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.brandKeywords(brand_id, account_id, keywords)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> addBrandComplaints(String brand_id, String account_id, String name, String phone, String type, String content) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.brandComplaints(brand_id, account_id, name, phone, type, content)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
