/*
 * Adds a sign-in request to the calls inherited from HomeModel, so a NewHomeContract presenter
 * gets both from one model.
 */
package com.ixvovel.mobile.main.home.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.home.contract.NewHomeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The new home's calls: the old home's, and the daily sign-in.
 */
public class NewHomeModel extends HomeModel implements NewHomeContract.Model {
    @Override
    public Observable<ResponseBody> onSignIn(String userId) {
        // The token is read from CacheConfig each time this method runs, not when the model is
        // built.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onSignIn(userId)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
