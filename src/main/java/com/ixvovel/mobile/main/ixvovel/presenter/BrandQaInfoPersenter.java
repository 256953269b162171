/*
 * Presenter for a single brand Q&A item. Each method passes its ids to the model call of the same
 * name, subscribes with an RxSubscriber and reports the outcome to the view. Fetching the item
 * hands the parsed BrandQaInfo to the view. Liking an answer and posting an answer ignore the
 * response body and notify the view only from the no-data callback. mModel, mView and mContext
 * come from the contract's presenter base and are used without checks, so they must be set before
 * any method here is called.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaInfo;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQaInfoContract;

import okhttp3.ResponseBody;

public class BrandQaInfoPersenter extends BrandQaInfoContract.Persenter{
    @Override
    public void getBrandQuestionInfo(String question_id, String account_id) {
        // The payload is parsed as BrandQaInfo.class, and only a successful parse reaches the
        // view; errors and response codes stay inside this subscriber.
        mModel.getBrandQuestionInfo(question_id,account_id).subscribe(new RxSubscriber<BrandQaInfo>(mContext,false,BrandQaInfo.class,false) {
            @Override
            protected void _onNext(BrandQaInfo brandQaBean) {
                mView.setBrandQaInfo(brandQaBean);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }
            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void brandQuestionGood(String brandquestion_id, String answer_id) {
        mModel.brandQuestionGood(brandquestion_id,answer_id).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class,false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // Success of the like call is reported from _onNextNoData, and the body given to
                // _onNext is dropped.
                mView.setBrandQuestionGood();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void brandQuestionAnswer(String brandquestion_id, String account_id, String content) {
        mModel.brandQuestionAnswer(brandquestion_id,account_id,content).subscribe(new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // As with the like call, the posted answer is confirmed only through the no-data
                // callback.
                mView.setBrandQuestionAnswer();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }
}
