/*
 * Lists and deletes the user's collected items: getCollection sends HttpParms.myCollect and
 * delMyCollect sends HttpParms.delMyCollect for one id. Both attach the token cached in
 * CacheConfig, go through the shared Api client and emit the raw ResponseBody via
 * RxSchedulers.io_main().
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.UserCollectionContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserCollectionModel implements UserCollectionContract.Model {
    @Override
    public Observable<ResponseBody> getCollection() {
        // getCollection takes no arguments; everything sent besides the token comes from
        // HttpParms.myCollect.
        Map<String,String> param = HttpParms.myCollect();
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> delMyCollect(String id) {
        // The id is forwarded as given; refreshing the list after a delete is up to the caller.
        Map<String,String> param = HttpParms.delMyCollect(id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
