/*
 * Network model behind the team contract, sending four authenticated requests: list a member's
 * team page by page, follow or unfollow a user by id, and look up an account's superior. Each
 * method builds its form parameters with a HttpParms helper, attaches the token read from
 * CacheConfig at call time, passes the body through unchanged and applies the RxSchedulers.io_main
 * transformer. Callers get raw ResponseBody streams and parse them themselves.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.MyTeamContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class MyTeamModel implements MyTeamContract.Model {


    @Override
    public Observable<ResponseBody> getMemberTeam(String account_id, String start, String limit) {
        // start and limit pass straight through to the parameter builder as strings, so paging
        // values are neither checked nor converted here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onMyTeamList(account_id, start, limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> follow(String _id) {
        // The follow and unfollow requests differ only in which HttpParms builder fills the map.
        Map<String, String> map = HttpParms.followFriend(_id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> cnacelFollow(String _id) {

        Map<String, String> map = HttpParms.cancleFriend(_id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> mySuperior(String account_id) {

        // Sends only the account id plus the cached token; any empty or null id is passed on as
        // given.
        Map<String, String> map = HttpParms.onMySuperior(account_id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.io_main());
    }
}
