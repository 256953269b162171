/*
 * Fetches the praise-message list for an account as a raw ResponseBody. The account id and paging
 * values become request parameters, the cached token goes with them to the default API client, and
 * the caller subscribes to the returned Observable.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.contract.CirclePraiseContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class CirclePraiseModel implements CirclePraiseContract.Model {

    @Override
    public Observable<ResponseBody> getPraiseList(String account_id, String start, String limit) {
        return Api.getDefault()
                .getApi(CacheConfig.getInst().getToken(), HttpParms
                        .getPraiseMsgList(account_id, start, limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.<ResponseBody>io_main());
    }
}
