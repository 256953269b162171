/*
 * Wraps the brand user lookup, filtered by type and sex, as an observable of raw ResponseBody. It
 * sends HttpParms.brandUser through Api.getDefault().getApi with the current cached token and
 * composes RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandUserContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandUserModel implements BrandUserContract.Model {
    @Override
    public Observable<ResponseBody> getBrandUser(String account_id, String brand_id, String type, String sex) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.brandUser(account_id, brand_id, type, sex)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
