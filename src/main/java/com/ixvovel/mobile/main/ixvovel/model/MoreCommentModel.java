/*
 * Fetches a post's comment list from a BrandCircleCommentListRequestBean, which
 * HttpParms.brandArticleCommentList turns into parameters. The call goes through
 * Api.getDefault().getApi with the token read from CacheConfig at call time. It returns the raw
 * body composed with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.ixvovel.contract.MoreCommentContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * All comments of a post.
 */
public class MoreCommentModel implements MoreCommentContract.Model {
    @Override
    public Observable<ResponseBody> getBrandCircleCommentList(BrandCircleCommentListRequestBean bean) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleCommentList(bean))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    // Identity map, so the body is not parsed here.
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
