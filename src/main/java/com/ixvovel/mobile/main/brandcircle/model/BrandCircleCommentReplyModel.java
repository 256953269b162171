/*
 * Backs the reply thread of a comment: loading its replies, posting a reply, and deleting either
 * the comment or one reply. Every method takes the same path: it builds a parameter map with
 * HttpParms, sends it with the cached CacheConfig token through Api.getDefault().getApi, and
 * composes the result with RxSchedulers.io_main. Unlike the other models in this package that log
 * their parameters, none of these methods logs its map.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleCommentReplyContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandCircleCommentReplyModel implements BrandCircleCommentReplyContract.Model{
    @Override
    public Observable<ResponseBody> getReplyList(BrandCircleReplyListRequestBean data) {
        // Which fields of the request bean are sent is decided entirely by HttpParms.replyList;
        // this method adds only the token.
        Map<String, String> map = HttpParms.replyList(data);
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
    public Observable<ResponseBody>  addBrandArticleCommentReply(BrandCircleCommentReplyRequestBean data) {
        // Same request as the reply method of BrandCircleAddCommentModel, so a change to
        // HttpParms.brandArticleCommentReply affects both screens.
        Map<String, String> map = HttpParms.brandArticleCommentReply(data);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> delComment(DelCommentRequestBean delCommentRequestBean) {
        // delComment and delReply take the same bean type and differ only in which HttpParms
        // builder reads it, so the bean must carry whatever id each builder expects.
        Map<String, String> map = HttpParms.delComment(delCommentRequestBean);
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
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
