/*
 * Loads one member's details by userId through HttpParms.memberInfo(userId), sent with the
 * CacheConfig token. The zero-argument memberInfo is the form CashIncomeModel uses.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.PersonalDetailsContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class PersonalDetailsModel implements PersonalDetailsContract.Model {
    @Override
    public Observable<ResponseBody> getUserInfo(String userId) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.memberInfo(userId)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
