/*
 * Reads two paged histories for an account and brand: integral entries filtered by type and
 * action, and exchange records. Both methods build the parameter map with HttpParms and pass it,
 * with the token read at call time, to Api.getDefault().getApi. Both return the unparsed body
 * after RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandIntegralContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandIntegralModel implements BrandIntegralContract.Model {
    @Override
    public Observable<ResponseBody> getIntegralList(String account_id, String brand_id, String type, String action, String start, String limit) {
        // type and action are sent as given, ahead of start and limit; this model keeps no page
        // counter, so the caller advances start.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandIntegralLog(account_id,brand_id,type,action, start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getExchangeLog(String account_id, String brand_id, String start, String limit) {
        // Uses the same paging pair as getIntegralList, but with no type or action filter.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getExchangeLog(account_id,brand_id,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
