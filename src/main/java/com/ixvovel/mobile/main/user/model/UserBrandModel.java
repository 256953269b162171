/*
 * Serves the user's followed-brand list: one method loads the brands for an account and type, the
 * other two cancel following a brand or a brand series. Each builds its parameter map with an
 * HttpParms factory, sends it through Api.getDefault().getApi with the token read from
 * CacheConfig, passes the ResponseBody through unchanged and composes RxSchedulers.io_main(). The
 * methods share no state, so ordering a cancel before a reload depends only on how the caller
 * subscribes.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.UserBrandContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserBrandModel implements UserBrandContract.Model {

    @Override
    public Observable<ResponseBody> getUserBran(String account_id, String type) {
        // type is forwarded untouched to alreadyFollowBrand and its value is not checked here.
        Map<String,String> param = HttpParms.alreadyFollowBrand(account_id,type);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> cancleFollowBrand(String brand, String account) {
        Map<String,String> param = HttpParms.cancleFollowBrand(brand,account);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> cancleFollowSeries(String brand_id, String series) {
        // Cancelling a series needs both the brand id and the series, passed in that order to
        // cancleFollowSeries.
        Map<String,String> param = HttpParms.cancleFollowSeries(brand_id,series);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
