/*
 * Wraps the brand survey requests (list, detail, answer submission, the user's own results and a
 * single result) as observables of raw ResponseBody. Every method follows one pipeline: HttpParms
 * builds the parameters, Api.getDefault().getApi sends them with the token cached in CacheConfig,
 * an identity map passes the body through, and RxSchedulers.io_main is composed on. The class
 * holds no state, so calls are independent and may be made in any order.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQuestionNaireContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandQuestionNaireModel implements BrandQuestionNaireContract.Model{
    @Override
    public Observable<ResponseBody> getSurveryList(String account_id, String brand_id, int start, int limit) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.surveryList(account_id, brand_id, start, limit)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getSurveryInfo(String brandsurvery_id, String account_id) {
        // The survey id and account id are forwarded to HttpParms.surveryInfo in the order
        // received.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.surveryInfo(brandsurvery_id, account_id)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> surveryAnswer(String brandsurvery_id, String account_id, String item) {
        // The item string is forwarded as given. Any encoding of several answers into it has to be
        // done by the caller before this call.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.surveryAnswer(brandsurvery_id, account_id, item)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> mySurvery(String account_id, String brand_id, String start, String limit) {
        // This takes the same paging pair as getSurveryList, but as strings instead of ints.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.mySurvery(account_id, brand_id, start, limit)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> mySurveryInfo(String brandsurveryresult_id, String account_id) {
        // HttpParms.mySurveryInfo receives account_id first, the reverse of this method's own
        // parameter order. Callers should follow this method's signature, and the swap happens
        // here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.mySurveryInfo(account_id, brandsurveryresult_id)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
