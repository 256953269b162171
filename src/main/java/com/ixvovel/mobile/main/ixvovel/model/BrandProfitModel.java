/*
 * Fetches brand benefits for an account in a single request built by HttpParms.brandInterests, and
 * returns the raw-body Observable after RxSchedulers.io_main without keeping state.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandProfitContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandProfitModel implements BrandProfitContract.Model {
    @Override
    public Observable<ResponseBody> getProfit(String account_id, String brand_id) {
        // account_id and brand_id are passed in the order received.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandInterests(account_id,brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
