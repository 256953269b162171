/*
 * Two payment calls: one requests HttpParms.Userpaymentcode with a data string, and one posts a
 * total through HttpParms.UserPayment. Each is sent with the CacheConfig token.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.VoucherConsumeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class VoucherConsumeModel implements VoucherConsumeContract.Model {
    @Override
    public Observable<ResponseBody> getBrandCouponList(String data) {
        // Parameters come from HttpParms.Userpaymentcode, whatever the method name says.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.Userpaymentcode(data)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> UserPayment(String uid, String total) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.UserPayment(total)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
