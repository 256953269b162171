/*
 * Requests coupon notices for an account as a raw ResponseBody. It passes the cached token and the
 * parameters built by HttpParms to the default API client and returns an Observable for a
 * presenter to subscribe to.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.contract.CouponNoticeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class CouponNoticeModel implements CouponNoticeContract.Model {
    @Override
    public Observable<ResponseBody> getCouponNotice(String account_id, int start, int limit) {
        return Api.getDefault()
                .getApi(CacheConfig.getInst().getToken(), HttpParms.CouponNotice(account_id, start, limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.<ResponseBody>io_main());
    }
}
