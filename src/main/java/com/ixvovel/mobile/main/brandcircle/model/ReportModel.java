/*
 * Report requests in the same shape as the other models: fetch the report list, or add one report.
 * Each sends the token read at call time with HttpParms-built parameters and returns the unparsed
 * ResponseBody Observable.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.contract.ReportContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

public class ReportModel implements ReportContract.Model {
    @Override
    public Observable<ResponseBody> getReportList() {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ReportClass()).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> reportAdd(String reportShowUuid, String reportBy, String reportCause, String reportDesc) {
        // The four strings reach HttpParms.ReportAdd in this exact order; swapping two same-typed
        // arguments compiles but sends the wrong fields.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ReportAdd(reportShowUuid, reportBy, reportCause, reportDesc)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
