/*
 * Wraps eight requests about brand articles and users: article detail, its comment list, following
 * and unfollowing, same-brand users, the brand's experts, praise, and a finished H5 share. Each
 * method turns its arguments into a map through an HttpParms builder and hands it, with the token
 * read from CacheConfig at call time, to Api.getDefault().getApi. It returns that Observable with
 * an identity map and the RxSchedulers.io_main transformer. The follow, unfollow and praise calls
 * also log their map before it goes out. The class has no fields, so calls share nothing but the
 * cached token.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandMasterContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandMasterModel implements BrandMasterContract.Model {
    @Override
    public Observable<ResponseBody> getNetRedInfo(String brandarticle_id) {
        // The article is fetched through HttpParms.brandArticleDetail, and brandarticle_id is the
        // only input besides the token.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleDetail(brandarticle_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandCircleCommentList(BrandCircleCommentListRequestBean bean) {
        // The whole request bean is handed to HttpParms.brandArticleCommentList, so that builder
        // decides which of its fields are sent.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleCommentList(bean))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> followFriend(String followid) {
        // The map is kept in a local so that the instance logged is the same one sent.
        Map<String, String> map = HttpParms.followFriend(followid);
        // The string, including map.toString(), is built before showLog is called, on every call,
        // and it is tagged with the label BrandCircleModel.
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> cancleFriend(String followid) {
        // Has the same shape as followFriend, with the map built by HttpParms.cancleFriend from
        // followid alone.
        Map<String, String> map = HttpParms.cancleFriend(followid);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getSameBrandByUser(String account_id, String brand_id, String type, String start, String limit) {
        // type, start and limit are forwarded untouched to HttpParms.sameBrandByUser after the
        // account and brand ids.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.sameBrandByUser(account_id,brand_id,type,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getExpestList(String account_id, String brand_id, String country_id, String city_id, String provice_id, String type, String sex, String start, String limit) {
        // Uses the same builder and argument order as BrandExpertModel.getExpestList and
        // IxvoVelModel1.brandExpertList, so a change to getExpertByBrand's signature touches all
        // three.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getExpertByBrand(account_id,brand_id,country_id,city_id,provice_id,type,sex,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandCirclePraise(String id, String type, String longitude, String latitude) {
        // Praise carries a location: longitude and latitude go in as strings with id and type, and
        // the built map is logged before it is passed on.
        Map<String, String> map = HttpParms.brandArticlePraise(id,type,longitude,latitude);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
        // account_id, brandarticle_id, id and the two coordinates are passed to
        // HttpParms.ShareH5Success in exactly this order.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ShareH5Success(account_id,brandarticle_id,id,longitude,latitude))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
