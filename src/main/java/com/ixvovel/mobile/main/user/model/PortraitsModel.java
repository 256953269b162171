/*
 * Fetches a user's portrait data: the user id goes through HttpParms.taste into a parameter map,
 * which the shared Api client sends with the cached token, and the raw ResponseBody is passed back
 * unchanged through RxSchedulers.io_main().
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.PortraitsContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class PortraitsModel implements PortraitsContract.Model{
    @Override
    public Observable<ResponseBody> getPortraits(String user_id) {
        // user_id is passed as given; no null or empty check happens before building the map.
        Map<String,String> params = HttpParms.taste(user_id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
