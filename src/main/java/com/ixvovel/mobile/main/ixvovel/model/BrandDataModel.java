/*
 * Fetches brand data for one account, brand and series. The map built by HttpParms.getBrandData is
 * handed, with the token read at call time, to Api.getDefault().getApi. The body is passed on
 * unchanged through io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandDataContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandDataModel implements BrandDataContract.Model {
    @Override
    public Observable<ResponseBody> getBrandData(String account_id, String brand_id, String series_id) {
        // series_id goes in as the third field, and no null or empty check is made on any id here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandData(account_id,brand_id,series_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
