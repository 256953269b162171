/*
 * Fetches a test for an account and submits answers to it. Both methods call the overloaded
 * HttpParms.understandTest and differ only in argument count: one argument for the fetch, three
 * for the answers. Each attaches the cached token, maps the body through unchanged and applies
 * io_main.
 */
package com.ixvovel.mobile.main.institute.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.institute.contract.UnderstandingGameContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UnderStandingGameModel implements UnderstandingGameContract.Model {
    @Override
    public Observable<ResponseBody> understandTest(String account_id) {
        // Uses the single-argument overload of understandTest.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.understandTest(account_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> understandTestAnswer(String accountid, String understand_id, String result) {
        // All answers travel in the single result string; this method neither builds nor checks
        // it.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.understandTest(accountid, understand_id, result))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
