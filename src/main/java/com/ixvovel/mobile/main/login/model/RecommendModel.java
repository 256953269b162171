/*
 * Supplies three token-bearing server calls: fetching strangers from a StrangerRequestBean,
 * following a friend with two values, and sending a phone list string. Each reads the login token
 * from CacheConfig at call time, builds parameters with HttpParms, calls getApi and composes the
 * result with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.RecommendContract;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class RecommendModel implements RecommendContract.Mode {

    @Override
    public Observable<ResponseBody> getStranger(StrangerRequestBean bean) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getStranger(bean)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> FollowFriends(String value, String value1) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.FollowFriends(value, value1)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> phoneList(String str) {
        // The phone list arrives as one string and is passed to HttpParms unchanged.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.phoneList(str)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
