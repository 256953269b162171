/*
 * Sends three area-activity requests: adding an activity, fetching a page of activities, and
 * reporting an error on one. Each method builds a parameter map with an HttpParms helper and
 * passes it, with the current token, to Api.getDefault().getApi. It returns that Observable with
 * an identity map and the RxSchedulers.io_main transformer applied. Nothing is kept between calls.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.AreaActContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class AreaActModel implements AreaActContract.Model {

    @Override
    public Observable<ResponseBody> addBrandAreaActive(String account_id, String brand_id, String title, String content) {
        // The token is read from CacheConfig when this method runs, not when the caller
        // subscribes, so the value passed is the one cached at call time.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandAreaActiveAdd(account_id,brand_id,title,content))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        // The identity mapping hands the raw body to the subscriber untouched, so
                        // parsing is left to the caller.
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getbrandAreaActiveList(String account_id, String brand_id, String start, String limit) {
        // start and limit are forwarded as strings unchanged, and this model keeps no page
        // position of its own.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandAreaActiveList(account_id,brand_id,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandAreaActiveError(String account_id, String brandareaactive_id, String content) {
        // Only the activity id and the content go with the account id; no brand id is sent with
        // this request.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandAreaActiveError(account_id,brandareaactive_id,content))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
