/*
 * Converts an IntegralLogRequest into parameters through HttpParms.onIntegralBrandLog and sends
 * them through the shared getApi call, reading the token from CacheConfig at call time. It returns
 * the raw ResponseBody observable composed with RxSchedulers.io_main(), leaving parsing to the
 * subscriber.
 */
package com.ixvovel.mobile.main.home.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.IntegralLogRequest;
import com.ixvovel.mobile.main.home.contract.IntegralBrandLogcContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

public class IntegralBrandLogModel implements IntegralBrandLogcContract.Model {
    @Override
    public Observable<ResponseBody> getIntegralBrandLog(IntegralLogRequest request) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onIntegralBrandLog(request)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
