/*
 * Fetches the user's recommendation data in two independent calls. InviteBrand yields a
 * RecommendCode for setRecommendCode, and MyInviteBrand yields a RecomendBrand for
 * setRecommendBrand. Both take no arguments, so any account context lives in the model. Only a
 * parsed payload reaches the view; empty, error and no-data outcomes are dropped.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.RecomendBrand;
import com.ixvovel.mobile.main.user.bean.RecommendCode;
import com.ixvovel.mobile.main.user.contract.MyRecomendContract;

/**
 * 我的推荐 推荐邀请码
 */
public class MyRecomendPresenter extends MyRecomendContract.Presenter {


    @Override
    public void InviteBrand() {
        // The method name says brand, but the result is parsed as a RecommendCode, and that code
        // object is what the view receives.
        mModel.InviteBrand()
                .subscribe(new RxSubscriber<RecommendCode>(mContext,false,RecommendCode.class) {


                    @Override
                    protected void _onNext(RecommendCode recommendCode) {
                        mView.setRecommendCode(recommendCode);
                    }

                    @Override
                    protected void _onNextNoData() {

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
    public void MyInviteBrand() {
        // The reply is parsed as a single RecomendBrand object, not a list, because the class is
        // passed rather than a TypeToken.
        mModel.MyInviteBrand()
                .subscribe(new RxSubscriber<RecomendBrand>(mContext,false,RecomendBrand.class) {

                    @Override
                    protected void _onNext(RecomendBrand recomendBrand) {
                        mView.setRecommendBrand(recomendBrand);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }
}
