/*
 * Fetches contribution info for the given value through the shared getApi endpoint, sending the
 * cached login token and composing the Observable with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.ContributContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class ContributModel implements ContributContract.Model {

    @Override
    public Observable<ResponseBody> getContributInfo(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onContribution(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
