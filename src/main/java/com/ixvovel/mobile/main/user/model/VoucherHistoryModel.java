/*
 * Fetches voucher history: HttpParms.onVoucherHistory turns the request object into parameters,
 * which are sent with the CacheConfig token read at call time.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.VoucherHistoryRequest;
import com.ixvovel.mobile.main.user.contract.VoucherHistoryContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class VoucherHistoryModel implements VoucherHistoryContract.Model {
    @Override
    public Observable<ResponseBody> getVoucherHistory(VoucherHistoryRequest request) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onVoucherHistory(request)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
