/*
 * Loads the member's profile and edits single profile fields. Both methods build a map with
 * HttpParms, send it with the cached token through Api.getDefault().getApi, pass the body through
 * unchanged and apply RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.UserInfoContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserInfoModel implements UserInfoContract.Model {
    @Override
    public Observable<ResponseBody> getUserInfo() {
        Map<String, String> params = HttpParms.memberInfo();
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> editInfo(String type,String value){
        Map<String, String> params = HttpParms.editInfo(type,value);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
