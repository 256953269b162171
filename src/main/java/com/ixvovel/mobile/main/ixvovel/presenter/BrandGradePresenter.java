/*
 * Sends a brand score with its comment text, and fetches the latest comment for an account and
 * brand, passing each result to the view. Each method reports to the view from one outcome of its
 * RxSubscriber, and the latest-comment call also handles one no-data code.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.contract.BrandGradeContract;

import okhttp3.ResponseBody;

/**
 * Desc   :给品牌评分
 */
public class BrandGradePresenter extends BrandGradeContract.Presenter {
    @Override
    public void brandIntegralLog(String account_id, String brand_id, String score, String content) {
        mModel.brandIntegralLog(account_id, brand_id, score, content).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // The score counts as recorded only when the response arrives without data; a body
                // delivered through _onNext is not passed on.
                mView.brandIntegralLogOK();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });


    }

    @Override
    public void getBrandLastComment(String account_id, String brand_id) {
        mModel.brandLastComment(account_id, brand_id).subscribe(new RxSubscriber<String>(mContext, false, String.class) {
            @Override
            protected void _onNext(String s) {
                mView.getBrandLastComment(s);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {
                // Code 902 tells the view there is no previous comment; other codes are not
                // reported.
                if (code==902){
                    mView.getBrandLastNoComment();
                }
            }
        });

    }
}
