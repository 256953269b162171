/*
 * Offers two requests: a match with one friend by id, and a one-to-one request with no arguments.
 * Both attach the cached token, pass the body through an identity map and apply io_main.
 */
package com.ixvovel.mobile.main.institute.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.institute.contract.InstituteContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class InstituteModel implements InstituteContract.Model {
    @Override
    public Observable<ResponseBody> friendShip(String friend_id) {
        // friend_id goes into HttpParms.friendShip as given; no null or empty check happens here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.friendShip(friend_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> onetoone() {
        // onetoone takes no id, so the token read from CacheConfig is the only per-user value this
        // method adds.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onetoone())
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
