/*
 * Calls for the stranger screen: area lookup, filtered stranger list, phone-list match, keyword
 * search, and follow or cancel for a user id. Every call builds its parameters with HttpParms,
 * sends the CacheConfig token read at call time, and returns the raw ResponseBody Observable after
 * io_main.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.ixvovel.mobile.main.user.contract.StrangerScreenContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class StrangerScreenModel implements StrangerScreenContract.Model {
    @Override
    public Observable<ResponseBody> getAreaList(String areaId) {
        // Looks up areas under the given areaId, so a picker can go down one level per call.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getArea(areaId)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getStranger(StrangerRequestBean strangerRequestBean) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getStranger(strangerRequestBean)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> phoneList(String phones) {
        // Phones is passed as one string, so any joining of several numbers must happen before
        // this call.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.phoneList(phones)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> follow(String userId) {
        // Follow and cnacelFollow take the same userId, and a caller switching state picks one or
        // the other.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.followFriend(userId)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> cnacelFollow(String userId) {
        // Built from HttpParms.cancleFriend, the counterpart of the followFriend call above.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.cancleFriend(userId)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> strangerSearch(String searchKey) {
        // Sends searchKey through HttpParms.strangerSearch as given, without trimming or empty
        // checks.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.strangerSearch(searchKey)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
