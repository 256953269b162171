/*
 * Exchanges income for money or for vouchers. getExchangeCode and getExchangeCouponCode ask for a
 * code for the account, and getExchangeMoeny and getCouponExchange send the amount, a code and the
 * brand id. The model keeps no state, so fetching a code and using it are tied together only by
 * the caller. Each call goes through Api.getDefault().getApi with the cached token and returns the
 * unparsed body, composed with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandExchangeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Income exchange for money or vouchers, each confirmed by a code.
 */
public class BrandExchangeModel implements BrandExchangeContract.Model {
    @Override
    public Observable<ResponseBody> getExchangeCode(String account_id) {
        // Only the account id is sent, so no brand is tied to the code request, while the exchange
        // itself names a brand.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getExchangeCode(account_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getExchangeMoeny(String account_id, String money, String code, String brand_id) {
        // money travels as a String and is passed to HttpParms.getExchangeMoney unchanged, so any
        // amount format or check happens outside this method.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getExchangeMoney(account_id, money, code, brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getExchangeCouponCode(String account_id) {
        // Same shape as getExchangeCode, but HttpParms.getCouponExchangeCode builds the
        // parameters, so the two code requests differ only in their parameter builder.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getCouponExchangeCode(account_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getCouponExchange(String account_id, String money, String code, String brand_id) {
        // Mirrors getExchangeMoeny, with HttpParms.getExchangeCoupon building the parameters.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getExchangeCoupon(account_id, money, code, brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
