/*
 * Backs expert listing for a brand with two independent requests: a filtered, paged expert list
 * and an area list keyed by pid. Both build their map with HttpParms and attach the token read at
 * call time. Both return the raw-body Observable after RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandExpertContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandExpertModel implements BrandExpertContract.Model {
    @Override
    public Observable<ResponseBody> getExpestList(String account_id, String brand_id, String country_id, String city_id, String provice_id, String type, String sex, String start, String limit) {
        // country_id, city_id and provice_id are forwarded to getExpertByBrand in the order
        // received, followed by type, sex, start and limit.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getExpertByBrand(account_id,brand_id,country_id,city_id,provice_id,type,sex,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getAreaList(String pid) {
        // Only pid is sent besides the token; no account or brand id goes with this request.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getArea(pid))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
