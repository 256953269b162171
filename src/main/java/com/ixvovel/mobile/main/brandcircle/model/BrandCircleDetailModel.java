/*
 * Serves the network calls of the brand article detail page. These load the article, its comments,
 * praises and shares; praise or share it; follow or unfollow a user by id; mark a brand or friend
 * as disliked; delete a comment, reply or the article; and report an H5 share. Each method
 * converts its arguments to a map via HttpParms and, except ShareH5Success, logs it under the tag
 * "TAG". It sends the map with the CacheConfig token through the shared Api client. The body comes
 * back unparsed after RxSchedulers.io_main is composed. The class holds no state.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleDetailContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandCircleDetailModel implements BrandCircleDetailContract.Model {
    @Override
    public Observable<ResponseBody> getBrandCircleDetailData(String brandarticle_id) {
        // brandarticle_id is forwarded without any check, so any validation happens in HttpParms
        // or on the server.
        Map<String, String> map = HttpParms.brandArticleDetail(brandarticle_id);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        // The token is read from CacheConfig when this method runs, not when the Observable is
        // subscribed, so a token refreshed in between is not used by this request.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                // Identity mapping: the body is not read here, so the subscriber can still consume
                // it, which an OkHttp ResponseBody allows only once.
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandCircleCommentList(BrandCircleCommentListRequestBean data) {
        // HttpParms.brandArticleCommentList flattens the request bean to strings; the log line
        // below prints the resulting map, which is the exact parameter set handed to getApi.
        Map<String, String> map = HttpParms.brandArticleCommentList(data);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    /**
     * 获取点赞列表
     */
    @Override
    public Observable<ResponseBody> getBrandArticlePraiseList(BrandCirclePraiseListRequestBean data) {
        // Built the same way as the comment list, only with its own bean and HttpParms builder.
        Map<String, String> map = HttpParms.brandArticlePraiseList(data);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    /**
     * 获取分享列表
     */
    @Override
    public Observable<ResponseBody> getBrandArticleShareList(BrandCircleSharListRequestBean data) {
        Map<String, String> map = HttpParms.brandArticleShareList(data);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> brandCirclePraise(String brandarticle_id, String type, String longitude, String latitude) {
        // type is passed through as a string and is interpreted in HttpParms or on the server.
        // BrandCircleModel.setBrandCirclePraise builds the identical request, so the list and
        // detail screens both depend on this builder.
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
    public Observable<ResponseBody> brandCircleShare(String brandarticle_id, int share_channel, String longitude, String latitude) {
        // share_channel is the only int argument in this class; HttpParms.brandArticleShare
        // receives it as an int, so turning it into a string value is left to that builder, since
        // the map holds only strings.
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
    public Observable<ResponseBody> followFriend(String followid) {
        // followFriend and cancleFriend take the same followid and differ only in the HttpParms
        // builder; the class keeps no follow state, so a caller toggling it must choose the method
        // from its own record.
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
    public Observable<ResponseBody> cancleFriend(String followid) {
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
    public Observable<ResponseBody> dislikeBrandAdd(String brandidstr) {
        // Unlike dislikeFriendAdd, this builder also receives the account cached in CacheConfig,
        // read at call time alongside the token.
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
    public Observable<ResponseBody> dislikeFriendAdd(String friendidstr) {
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
    public Observable<ResponseBody> delComment(DelCommentRequestBean delCommentRequestBean) {
        // Same request as BrandCircleCommentReplyModel.delComment, except that this version logs
        // the map first.
        Map<String, String> map = HttpParms.delComment(delCommentRequestBean);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> delReply(DelCommentRequestBean delCommentRequestBean) {
        Map<String, String> map = HttpParms.delReply(delCommentRequestBean);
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
        // Same request as BrandCircleModel.delArticle; the caller gets back only the server
        // response, with no local cleanup done here.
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
    public Observable<ResponseBody> ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
        // Builds the map inline and skips the log line that the other methods here write, so this
        // request leaves no parameter trace in the log.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ShareH5Success(account_id, brandarticle_id, id, longitude, latitude)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
