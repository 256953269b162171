/*
 * Two coupon calls that take the same pair, coupon_record_id and coupon_no: one confirms the
 * coupon and the other fetches its write-off view. Each is sent with the CacheConfig token.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.CouponConfirmContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class CouponConfirmModel implements CouponConfirmContract.Model {
    @Override
    public Observable<ResponseBody> CouponConfirm(String coupon_record_id, String coupon_no) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.CouponConfirm(coupon_record_id, coupon_no)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> CouponWriteOffShow(String coupon_record_id, String coupon_no) {
        // Uses the same argument order as CouponConfirm, so one pair of values can feed both
        // calls.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.CouponWriteOffShow(coupon_record_id, coupon_no)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
