/*
 * Manages the user's dislike lists for brands and for users: two methods load each list and two
 * delete one entry by id. Each builds its map with an HttpParms factory, sends it through
 * Api.getDefault().getApi with the token read from CacheConfig, and returns the ResponseBody
 * unchanged through RxSchedulers.io_main(). The methods keep no state, so the caller decides when
 * to reload a list after deleting from it.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.UserDislikeBrandContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserDislikeModel implements UserDislikeBrandContract.Model {
    @Override
    public Observable<ResponseBody> getDislikeBrandList() {
        // Neither list request takes an argument; only the token and what HttpParms.myDislikeBrand
        // or myDislikeUser put in the map are sent.
        Map<String,String> param = HttpParms.myDislikeBrand();
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getDislikeUserList() {
        Map<String,String> param = HttpParms.myDislikeUser();
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> delDislikeBrand(String id) {
        // Deletes one disliked brand by the id given; the id is not checked before the map is
        // built.
        Map<String,String> param = HttpParms.delDislikeBrand(id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> delMyDislikeUser(String id) {
        // Uses the same factory as PersonalModel.delBlack, so removing a disliked user here and
        // from the black list there sends the same parameters for the same id.
        Map<String,String> param = HttpParms.delMyDislikeUser(id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
