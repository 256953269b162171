/*
 * Presenter for brand surveys: listing surveys, loading one survey, submitting answers, listing
 * the user's own surveys and loading one of the user's results. The two list calls both deliver to
 * setSurveryList, and the two detail calls both deliver to setSurveryInfo. A view that uses both
 * calls of a pair therefore has to track which one it made last. Paging arguments are ints for the
 * general list and Strings for the user's own list, and both are passed to the model unchanged.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaire;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaireInfo;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQuestionNaireContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BrandQuestionNairePresenter extends BrandQuestionNaireContract.Presenter{

    @Override
    public void getSurveryList(String account_id, String brand_id, int start, int limit) {
        // The list is parsed through a TypeToken as ArrayList<BrandQuestionNaire>; start and limit
        // are ints here, unlike mySurvery.
        mModel.getSurveryList(account_id,brand_id,start,limit).subscribe(new RxSubscriber<List<BrandQuestionNaire>>(mContext,new TypeToken<ArrayList<BrandQuestionNaire>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandQuestionNaire> brandQuestionNaires) {
                mView.setSurveryList(brandQuestionNaires);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                // An error here calls setNoData, the same call as code 902, so the view shows one
                // empty state for both cases.
                mView.setNoData();
            }

            @Override
            protected void _NoData(int responseCode) {
                // Only code 902 is handled; any other code does nothing.
                switch (responseCode){
                    case 902:
                        mView.setNoData();
                        break;
                }
            }
        });
    }

    @Override
    public void getSurveryInfo(String brandsurvery_id, String account_id) {
        // This subscriber is built with only the context and the class, while the list calls pass
        // an extra false argument.
        mModel.getSurveryInfo(brandsurvery_id,account_id).subscribe(new RxSubscriber<BrandQuestionNaireInfo>(mContext,BrandQuestionNaireInfo.class) {
            @Override
            protected void _onNext(BrandQuestionNaireInfo mBrandQuestionNaireInfo) {
                // The parsed survey detail goes straight to the view, which mySurveryInfo also
                // feeds.
                mView.setSurveryInfo(mBrandQuestionNaireInfo);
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
    public void surveryAnswer(String brandsurvery_id, String account_id, String item) {
        // The item string is sent as given, so any encoding of the chosen answers must be done by
        // the caller.
        mModel.surveryAnswer(brandsurvery_id,account_id,item).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // Submission is confirmed from the no-data callback, and the response body is
                // ignored.
                mView.setSurveryAnswer();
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
    public void mySurvery(String brand_id, String account_id, String start, String limit) {
        // The user's own surveys use String paging values and are parsed into the same
        // ArrayList<BrandQuestionNaire> type as the general list.
        mModel.mySurvery(brand_id,account_id,start,limit).subscribe(new RxSubscriber<List<BrandQuestionNaire>>(mContext,new TypeToken<ArrayList<BrandQuestionNaire>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandQuestionNaire> brandQuestionNaires) {
                // This reuses setSurveryList, so the view receives both lists through one method.
                mView.setSurveryList(brandQuestionNaires);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                // Unlike getSurveryList, an error here calls setNoError instead of setNoData.
                mView.setNoError();
            }

            @Override
            protected void _NoData(int responseCode) {
                // Code 902 maps to setNoData, as in the general list.
                switch (responseCode){
                    case 902:
                        mView.setNoData();
                        break;
                }
            }
        });;
    }

    @Override
    public void mySurveryInfo(String brandsurveryresult_id, String account_id) {
        // A stored result is looked up by brandsurveryresult_id rather than by survey id, and its
        // detail goes to the same setSurveryInfo as a fresh survey.
        mModel.mySurveryInfo(brandsurveryresult_id,account_id).subscribe(new RxSubscriber<BrandQuestionNaireInfo>(mContext,BrandQuestionNaireInfo.class) {
            @Override
            protected void _onNext(BrandQuestionNaireInfo brandQuestionNaireInfo) {
                mView.setSurveryInfo(brandQuestionNaireInfo);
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
}
