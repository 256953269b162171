/*
 * Handles brand scoring with two requests: one sends a score and comment, and the other reads the
 * latest comment for the same account and brand. Each returns the raw-body Observable through the
 * io_main transformer and keeps no state, so the order of the two is up to the caller.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandGradeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandGradeModel implements BrandGradeContract.Model {
    @Override
    public Observable<ResponseBody> brandIntegralLog(String account_id, String brand_id, String score, String content) {
        // The map comes from HttpParms.brandComment; score and content go in as strings and are
        // not checked here for range or emptiness.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandComment(account_id,brand_id,score,content))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandLastComment(String account_id, String brand_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandLastComment(account_id,brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
