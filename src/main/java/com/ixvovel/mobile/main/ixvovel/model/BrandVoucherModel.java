/*
 * Loads a brand's voucher list and claims a voucher, each from a request object that HttpParms
 * turns into parameters. Both calls go through Api.getDefault().getApi with the token read from
 * CacheConfig at call time. Both return the raw body composed with RxSchedulers.io_main, leaving
 * parsing to the caller.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.BrandVoucherRequest;
import com.ixvovel.mobile.http.request.GiveVoucherRequest;
import com.ixvovel.mobile.main.ixvovel.contract.BrandVoucherContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * A brand's vouchers and claiming one.
 */
public class BrandVoucherModel implements BrandVoucherContract.Model {
    @Override
    public Observable<ResponseBody> getBrandVoucherList(BrandVoucherRequest request) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandVoucherList(request))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    // Identity map, so the body reaches the subscriber unchanged.
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> onGiveVoucher(GiveVoucherRequest request) {
        // HttpParms.onGiveVoucher builds this from a GiveVoucherRequest, a separate type from the
        // list request.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onGiveVoucher(request))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
