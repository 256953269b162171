/*
 * Fetches contribution user info for one value. The parameters come from HttpParms, the token is
 * read from CacheConfig at call time, and the result is composed with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.ContributionListContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class ContributionListModel implements ContributionListContract.Model {

    @Override
    public Observable<ResponseBody> getContributUserInfo(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onContributionUserInfo(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
