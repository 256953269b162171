/*
 * Sends three requests about one brand question: loading it for an account, posting an answer's
 * content, and liking an answer by its id. Each builds its parameters with HttpParms and goes
 * through Api.getDefault().getApi with the token read from CacheConfig at call time. Each returns
 * the raw body composed with RxSchedulers.io_main, and no state is kept between calls.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQaInfoContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * A brand question with its answers; answering and liking an answer.
 */
public class BrandQaInfoModel implements BrandQaInfoContract.Model {
    @Override
    public Observable<ResponseBody> getBrandQuestionInfo(String brandquestion_id, String account_id) {
        // Sends the account id along with the question id.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandQuestionInfo(brandquestion_id, account_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandQuestionAnswer(String brandquestion_id, String account_id, String content) {
        // content is passed to HttpParms.brandQuestionAnswer untouched, and empty or overlong text
        // is not checked here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandQuestionAnswer(brandquestion_id, account_id, content))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandQuestionGood(String brandquestion_id, String answer_id) {
        // Takes only the question and answer ids, with no account id, unlike the other two calls.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandQuestionGood(brandquestion_id, answer_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
