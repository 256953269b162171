/*
 * Supplies the network calls of the brand circle list: fetching articles and the brand classify
 * list, and the per-item actions. These actions are praising, sharing, following, unfollowing,
 * disliking, deleting, plus notices and H5 share reporting. Each method builds a string map with
 * HttpParms and sends it through Api.getDefault().getApi, with the CacheConfig token in every call
 * except the classify list. The ResponseBody passes through unchanged before RxSchedulers.io_main
 * is composed. Most item actions repeat BrandCircleDetailModel request for request under
 * set-prefixed names, so a change to an HttpParms builder reaches both screens.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandCircleModel implements BrandCircleContract.Model {
    @Override
    public Observable<ResponseBody> getBrandCircleList(BrandCircleRequestBean data) {
        // Unlike the action methods below, the list request is not logged, so its parameters are
        // visible only through HttpParms.brandArticleList.
        Map<String, String> map = HttpParms.brandArticleList(data);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setBrandCirclePraise(String brandarticle_id, String type, String longitude, String latitude) {
        // Identical to BrandCircleDetailModel.brandCirclePraise; keep the two in step if the
        // praise parameters change.
        Map<String, String> map = HttpParms.brandArticlePraise(brandarticle_id, type, longitude, latitude);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setBrandCircleShare(String brandarticle_id, int share_channel, String longitude, String latitude) {
        // share_channel stays an int until HttpParms.brandArticleShare, which is where it becomes
        // a map value.
        Map<String, String> map = HttpParms.brandArticleShare(brandarticle_id, share_channel, longitude, latitude);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setFollowFriend(String followid) {
        // Follow and cancel share one argument and differ only in the HttpParms builder; this
        // class keeps no follow state, so the caller decides which one to send.
        Map<String, String> map = HttpParms.followFriend(followid);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setCancleFriend(String followid) {
        Map<String, String> map = HttpParms.cancleFriend(followid);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setDislikeBrandAdd(String brandidstr) {
        // The only action in this class that adds the CacheConfig account to the request
        // parameters, read when the method is called.
        Map<String, String> map = HttpParms.dislikeBrandAdd(brandidstr, CacheConfig.getInst().getAccount());
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setDislikeFriendAdd(String friendidstr) {
        // Takes no account from CacheConfig, unlike setDislikeBrandAdd above.
        Map<String, String> map = HttpParms.dislikeFriendAdd(friendidstr);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> delArticle(String brandarticle_id) {
        // Same request as the detail page uses to delete an article.
        Map<String, String> map = HttpParms.delArticle(brandarticle_id);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> Notices(String account_id, String longitude, String latitude) {
        // account_id comes from the caller rather than from CacheConfig as in setDislikeBrandAdd,
        // so the caller must pass the account whose notices it wants.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.Notices( account_id,  longitude,  latitude)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
        // Same inline, unlogged request as BrandCircleDetailModel.ShareH5Success.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ShareH5Success(account_id, brandarticle_id, id, longitude, latitude)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandClassifyList(String id) {
        // The only call here made through the single-argument getApi, so no CacheConfig token is
        // sent with the classify request.
        return Api.getDefault().getApi(HttpParms.getBrandClass(id)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }


}
