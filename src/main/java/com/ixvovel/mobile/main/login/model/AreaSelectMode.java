/*
 * Supplies the area-selection screen's two server calls, an area list lookup and a profile edit.
 * Each one sends the cached login token from CacheConfig with parameters built by HttpParms, goes
 * through the shared getApi endpoint, and is composed with RxSchedulers.io_main before it is
 * returned.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.AreaSelectContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class AreaSelectMode implements AreaSelectContract.Mode {

    @Override
    public Observable<ResponseBody> getAreaList(String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getArea(value)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> editInfo(String type, String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.editInfo(type, value)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
