/*
 * Pages through three voucher records: exchange logs, give logs filtered by type, and write-off
 * lists. Each method passes the account id and string start and limit straight to an HttpParms
 * builder, sends the map with the cached token through Api.getDefault().getApi, passes the body
 * through unchanged and applies RxSchedulers.io_main. None of them logs its parameters or keeps
 * state.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.VoucherRecordExchangeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class VoucherRecordExchangeModel implements VoucherRecordExchangeContract.Model {
    @Override
    public Observable<ResponseBody> getCouponExchangelog(String account_id,String start, String limit) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.CouponExchangelog(account_id, start, limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getCouponGivelog(String account_id, String type, String start, String limit) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.CouponGivelog(account_id, type, start, limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> CouponWriteOffList(String account_id, String start, String limit) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.CouponWriteOffList(account_id, start, limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
