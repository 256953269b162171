/*
 * Sends the two write requests of the comment screen: a new comment on a brand article, and a
 * reply to a comment. Each method turns its arguments into a string map through HttpParms and logs
 * that map. It then hands the map, with the token cached in CacheConfig, to the shared Api client
 * and returns the response body unchanged for the caller to parse.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleAddCommentContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandCircleAddCommentModel implements BrandCircleAddCommentContract.Model {
    /**
     * 提交评论
     */
    @Override
    public Observable<ResponseBody> addBrandArticleComment(String brandarticle_id, String content, String longitude, String latitude, String accounts) {
        // The map is built and the token below is read when this method is called, not when the
        // Observable is subscribed, so a token changed in between is not used by this request.
        Map<String, String> map = HttpParms.brandArticleComment(brandarticle_id, content, longitude, latitude, accounts);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    /**
     * 提交回复
     */
    @Override
    public Observable<ResponseBody> addBrandArticleCommentReply(BrandCircleCommentReplyRequestBean data) {
        // Same request as BrandCircleCommentReplyModel.addBrandArticleCommentReply, so a change to
        // HttpParms.brandArticleCommentReply affects both screens.
        Map<String, String> map = HttpParms.brandArticleCommentReply(data);
        LogUtil.showLog("TAG", "BrandCircleModel--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
