/*
 * Builds the network requests behind a user's dynamic feed: listing articles, praising or sharing
 * one, following or unfollowing, marking a brand or friend as disliked, deleting an article and
 * reporting an H5 share. Each method hands its arguments to an HttpParms builder, which turns them
 * into a string map. That map and the cached login token from CacheConfig go to the single getApi
 * entry of Api.getDefault(). The resulting Observable passes through an identity map and the
 * RxSchedulers.io_main transformer, and the raw ResponseBody is returned for the caller to parse.
 * The class holds no state of its own.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.UserDynamicContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserDynamicModel implements UserDynamicContract.Model {
    /**
     * All seven paging and filter values travel as Strings, start and limit included, so the
     * caller formats numbers before calling; they reach HttpParms.myArticle in the order given.
     */
    @Override
    public Observable<ResponseBody> getMyArticle(String account_id,String myaccount_id ,String brand_id,String brandclass_id,
                                                 String series,String start,String limit) {
        // The token is read when this method runs, not when the Observable is subscribed, so an
        // Observable built before a login or token change carries the older token.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.myArticle(account_id, myaccount_id,brand_id,brandclass_id,series,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    // The body comes back as is, so any status or error field inside it is left
                    // for the subscriber to check.
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setBrandCirclePraise(String id,String type,String longitude,String latitude) {
        // The coordinates travel as strings beside the article id and praise type.
        Map<String, String> params = HttpParms.brandArticlePraise(id, type,longitude,latitude);
        // Logs the whole parameter map under tag TAG; every logging method in this class prefixes
        // its message with BrandCircleModel, so search for that text when tracing these calls.
        LogUtil.showLog("TAG", "BrandCircleModel--->" + params.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setBrandCircleShare(String id,int platform,String longitude,String latitude) {
        Map<String, String> params = HttpParms.brandArticleShare(id,platform,longitude,latitude);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + params.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setFollowFriend(String followid) {
        // followid alone makes up the input; setCancleFriend below sends the same kind of id
        // through a different builder.
        Map<String, String> params = HttpParms.followFriend(followid);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + params.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setCancleFriend(String followid) {
        Map<String, String> params = HttpParms.cancleFriend(followid);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + params.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setDislikeBrandAdd(String brandid) {
        // Unlike the other requests, the current account from CacheConfig is added beside the
        // brand id, and like the token it is read at call time.
        Map<String, String> params = HttpParms.dislikeBrandAdd(brandid,CacheConfig.getInst().getAccount());
        LogUtil.showLog("TAG", "BrandCircleModel--->" + params.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setDislikeFriendAdd(String friendid) {
        // Only the friend id is passed; no account is added here, unlike the brand case above.
        Map<String, String> params = HttpParms.dislikeFriendAdd(friendid);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + params.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> delArticle(String brandarticle_id) {
        // The article id is the only input, and nothing is checked locally before sending.
        Map<String, String> params = HttpParms.delArticle(brandarticle_id);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + params.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude){
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.ShareH5Success(account_id, brandarticle_id, id, longitude, latitude))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
