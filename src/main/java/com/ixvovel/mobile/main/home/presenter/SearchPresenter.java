/*
 * Runs the search screen's requests, keyword search, search history and brand lookup, each through
 * the inherited model. Each response is parsed into a single bean and passed to one view method.
 * Every error, no-data and result-code handler is empty, so the view hears only about successful
 * responses.
 */
package com.ixvovel.mobile.main.home.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.home.bean.SearchBean;
import com.ixvovel.mobile.main.home.bean.SearchBrandBean;
import com.ixvovel.mobile.main.home.bean.SrarchHistory;
import com.ixvovel.mobile.main.home.contract.SearchContract;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void getAssociativeData() {

    }

    @Override
    public void search(String keywords, String account_id) {

        // Keywords and account id are forwarded in that order to getSearch. This is the only
        // request here that uses the four-argument RxSubscriber constructor, with true as its
        // second argument where the home presenter passes false.
        mModel.getSearch(keywords,account_id)
                .subscribe(new RxSubscriber<SearchBean>(mContext,true,SearchBean.class,false) {
                    @Override
                    protected void _onNext(SearchBean searchBeen) {
                        // The whole SearchBean goes to the view, which is responsible for
                        // splitting it into whatever lists it shows.
                        mView.setSearchList(searchBeen);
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
    public void searchHistory(String account_id) {
        mModel.getSearchHistory(account_id)
                .subscribe(new RxSubscriber<SrarchHistory>(mContext,SrarchHistory.class) {
                    @Override
                    protected void _onNext(SrarchHistory srarchHistory) {
                        mView.setHistrorySearch(srarchHistory);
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
    public void getBrand(String brandid, String accountid) {

        // Both ids are passed to getBrand in the order given, brand first and account second.
        mModel.getBrand(brandid,accountid)
                .subscribe(new RxSubscriber<SearchBrandBean>(mContext,SearchBrandBean.class) {
                    @Override
                    protected void _onNext(SearchBrandBean responseBody) {
                        // Despite its get prefix, getSearchBrandTotal is the view callback that
                        // receives the parsed brand result.
                        mView.getSearchBrandTotal(responseBody);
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
