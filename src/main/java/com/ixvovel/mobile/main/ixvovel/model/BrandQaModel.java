/*
 * Wraps the two brand question-and-answer requests as observables of raw response bodies. Each
 * method builds its parameters with HttpParms and sends them through Api.getDefault().getApi with
 * the token read from CacheConfig at call time. It then passes the body through an identity map
 * and composes RxSchedulers.io_main. Subscribing to the result is left to the caller.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQaContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandQaModel implements BrandQaContract.Model {
    @Override
    public Observable<ResponseBody> brandQuestionAdd(String brand_id, String account_id, String question) {
        // The token is fetched on every call and not stored, so a token replaced in CacheConfig is
        // used by the next call.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.brandQuestionAdd(brand_id, account_id, question)).map(new Func1<ResponseBody, ResponseBody>() {
            // This is an identity mapping: the same ResponseBody object is emitted, and parsing is
            // left to the subscriber.
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> brandQuestionList(String brand_id, String account_id, String colnum, String start, String limit) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.brandQuestionList(brand_id, account_id, colnum, start, limit)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
