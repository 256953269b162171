/*
 * Fetches friend lists and searches, and sends coupon transfers to friends. getMemberUser and
 * getMemberUserSearch take the same UserFriendRequestBean but build their parameters through
 * different HttpParms methods. strangerSearch needs only keywords, and CouponExchangetofriends
 * takes four plain strings. Each method sends its map with the cached token through
 * Api.getDefault().getApi, passes the body through unchanged and applies RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.main.user.contract.UserFriendListContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserFriendListModel implements UserFriendListContract.Model {
    @Override
    public Observable<ResponseBody> getMemberUser(UserFriendRequestBean requestBean) {
        Map<String, String> params = HttpParms.getMemberUser(requestBean);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getMemberUserSearch(UserFriendRequestBean requestBean) {
        Map<String, String> params = HttpParms.getMemberUserSearch(requestBean);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> strangerSearch(String keywords) {
        Map<String, String> params = HttpParms.strangerSearch(keywords);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> CouponExchangetofriends(String account_id,String friends_id,String brand_id,String money) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.CouponExchangetofriends(account_id, friends_id, brand_id, money))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
