/*
 * Two argument-free invite-brand calls, built from HttpParms.onMyInviteBrand and
 * HttpParms.onInviteBrand, each sent with the CacheConfig token.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.MyRecomendContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class MyRecomendModel implements MyRecomendContract.Model {
    @Override
    public Observable<ResponseBody> MyInviteBrand() {
        // Only the token can vary between calls here; the parameters come from HttpParms alone.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onMyInviteBrand()).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> InviteBrand() {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onInviteBrand()).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
