/*
 * Builds the observables for fund-detail requests: each method turns its four string arguments
 * into a parameter map with HttpParms.FundDetails, sends it through the shared Api client with the
 * token cached in CacheConfig, and hands the raw ResponseBody back to the subscriber.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.FundDetailsContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class FundDetailsModel implements FundDetailsContract.Model {



    @Override
    public Observable<ResponseBody> FundDetails(String inferface_id,String account_id,String start,String limit) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.FundDetails(inferface_id,account_id,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> Money(String inferface_id,String account_id,String start,String limit) {
        // Builds the same parameter map from the same four arguments as FundDetails, so both
        // methods issue identical requests for identical input.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.FundDetails(inferface_id,account_id,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
