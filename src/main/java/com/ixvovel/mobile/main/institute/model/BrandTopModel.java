/*
 * Builds the brand ranking and category requests: each method asks Api for a raw response stream
 * with parameters from HttpParms, passes the body through an identity map, and composes
 * RxSchedulers.io_main() before returning, leaving parsing to the subscriber.
 */
package com.ixvovel.mobile.main.institute.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.institute.contract.BrandTopContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/*
 *
 * 品牌发现相关的  http请求在这里
 *
 * */
public class BrandTopModel implements BrandTopContract.Model {
    @Override
    public Observable<ResponseBody> getBrandTopList(String account_id, String city_id, String country_id, String brandclass_id, String type, String series_id) {
        // The ranking request carries the cached token; the category request below does not.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandAreaOrder(account_id, city_id, country_id, brandclass_id, type, series_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandClassifyList(String pid) {
        return Api.getDefault().getApi(HttpParms.getBrandClass(pid)).
                map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
