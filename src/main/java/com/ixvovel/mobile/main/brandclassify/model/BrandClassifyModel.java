/*
 * Requests for the brand-classify screens: a class list keyed by an id, and the brands of one
 * class. Each is sent with the token read at call time and returned as an unparsed ResponseBody
 * Observable composed with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.brandclassify.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandclassify.contract.BrandClassifyContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class BrandClassifyModel implements BrandClassifyContract.Model {

    @Override
    public Observable<ResponseBody> getBrandClassifyList(String id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandClass(id)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandListByClass(String classid) {
        // Unlike getBrandClassifyList, this also reads the cached account and sends it alongside
        // classid.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandListByClass(classid, CacheConfig.getInst().getAccount())).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
