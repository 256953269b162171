/*
 * Fetches the friends list for a brand and account in one request. HttpParms.brandFriends builds
 * the map, and Api.getDefault().getApi receives it with the cached token. The body comes back
 * unchanged after RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandFriendsContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandFriendsModel implements BrandFriendsContract.Model {
    @Override
    public Observable<ResponseBody> getBrandFriends(String account_id, String brand_id) {
        // Nothing subscribes here; the caller must subscribe to the returned Observable to receive
        // the body.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandFriends(account_id,brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
