/*
 * Sends the add-brand request: HttpParms turns the nine values into request parameters, which go
 * with the cached token to the shared API's getApi call. The response is then composed with
 * RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.brandclassify.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandclassify.contract.AddBrandContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class AddBrandModel implements AddBrandContract.Model {
    @Override
    public Observable<ResponseBody> addBrand(String account_id, String brand_name, String brandclass_id, String brandclass, String country, String intro, String username, String logo, String englishname) {
        // The token is read when addBrand is called, not when the Observable is subscribed, so a
        // token that changes in between is not picked up.
        return Api.getDefault()
                .getApi(CacheConfig.getInst().getToken(),
                        HttpParms.addBrand(account_id, brand_name, brandclass_id, brandclass, country, intro, username, logo, englishname)
                        )
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.<ResponseBody>io_main());
    }
}
