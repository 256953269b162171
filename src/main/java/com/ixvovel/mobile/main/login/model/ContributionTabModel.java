/*
 * Serves the contribution tab's two log requests, one daily and one monthly. Both read the cached
 * token from CacheConfig when called, build parameters with HttpParms, call getApi and compose the
 * Observable with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.ContributionTabContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class ContributionTabModel implements ContributionTabContract.Model {

    @Override
    public Observable<ResponseBody> onDaylogContribution(String value, int value1, int value2) {
        // The two int arguments are passed straight to HttpParms.onDaylogContribution; no range is
        // checked here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onDaylogContribution(value, value1, value2)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> onMonthlogContribution(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onMonthlogContribution(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
