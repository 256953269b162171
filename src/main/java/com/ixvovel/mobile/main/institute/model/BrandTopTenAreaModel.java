/*
 * Requests the area list with the cached token and hands back the raw body after the io_main
 * transformer.
 */
package com.ixvovel.mobile.main.institute.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.institute.contract.BrandTopTenAreaContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandTopTenAreaModel implements BrandTopTenAreaContract.Model {
    @Override
    public Observable<ResponseBody> getAreaList() {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getAreaList())
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
