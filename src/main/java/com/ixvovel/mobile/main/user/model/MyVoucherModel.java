/*
 * Voucher list and voucher-use calls: each request object is turned into parameters by HttpParms
 * and sent with the CacheConfig token, and each call returns the raw ResponseBody Observable after
 * io_main.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.MyVoucherRequest;
import com.ixvovel.mobile.http.request.UserVouchetReqeust;
import com.ixvovel.mobile.main.user.contract.MyVoucherContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class MyVoucherModel implements MyVoucherContract.Model {
    @Override
    public Observable<ResponseBody> myVoucherList(MyVoucherRequest request) {
        // The list request object carries the paging and filter values; this method adds only the
        // token.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.myVoucherList(request)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> onUseVoucher(UserVouchetReqeust request) {
        // The use request goes through HttpParms.onUseVoucher with the token read at call time.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onUseVoucher(request)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
