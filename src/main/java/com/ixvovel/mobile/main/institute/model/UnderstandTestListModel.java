/*
 * Lists tests for an account filtered by type, and lists an account's friendships. Each request
 * carries the cached token, passes the body unchanged through a map and applies io_main.
 */
package com.ixvovel.mobile.main.institute.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.institute.contract.UnderstandTestListContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UnderstandTestListModel implements UnderstandTestListContract.Model {
    @Override
    public Observable<ResponseBody> understandTestList(String account_id, String type) {
        // type is a string passed straight to HttpParms; its values are not checked here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.understandTestList(account_id, type))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> FriendshipList(String accountid) {
        // FriendshipList is capitalised as the contract declares it; renaming it here alone would
        // break the @Override.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.FriendshipList(accountid))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
