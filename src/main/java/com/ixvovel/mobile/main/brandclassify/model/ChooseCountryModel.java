/*
 * Single request for an area list keyed by id. It is sent with the token read from CacheConfig on
 * each call and handed back as the raw ResponseBody Observable, composed with
 * RxSchedulers.io_main, for the caller to parse.
 */
package com.ixvovel.mobile.main.brandclassify.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandclassify.contract.ChooseCountryContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class ChooseCountryModel implements ChooseCountryContract.Model {

    @Override
    public Observable<ResponseBody> getAreaList(String id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getArea(id)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
