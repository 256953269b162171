/*
 * Fetches invited-user data for the given value through getApi, sending the cached login token
 * read at call time and composing the Observable with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.InviteUserContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class InviteUserModel implements InviteUserContract.Model {

    @Override
    public Observable<ResponseBody> getInviteUser(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onInviteUser(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
