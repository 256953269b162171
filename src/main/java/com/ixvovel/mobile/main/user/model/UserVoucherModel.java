/*
 * Handles voucher data: fetching an exchange code, listing a brand's coupons, paging the user's
 * coupons and exchanging a coupon. Each method builds a string map with HttpParms, sends it with
 * the cached token through Api.getDefault().getApi, passes the body through unchanged and applies
 * RxSchedulers.io_main. The class keeps no state, and the methods can be called in any order.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.bean.ExchangeCouponRequestBean;
import com.ixvovel.mobile.main.user.contract.UserVoucherContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserVoucherModel implements UserVoucherContract.Model {
    @Override
    public Observable<ResponseBody> getExchangeCouponCode() {
        Map<String, String> params = HttpParms.exchangeCouponCode();
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandCouponList(String brand_id) {
        Map<String, String> params = HttpParms.brandCoupon(brand_id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getCouponList(String account, String type, int start, int limit) {
        Map<String, String> params = HttpParms.couponList(account,type,start, limit);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> exchangeCoupon(ExchangeCouponRequestBean requestBean) {
        // Exchange parameters come from a bean in the ixvovel package, shared with that module.
        Map<String, String> params = HttpParms.exchangeCoupon(requestBean);
        // The token is read when this method runs, not at subscription.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
