/*
 * Loads a page of brand evaluation articles, parses the response as a list of
 * BrandCircleResponseBean and routes the outcome to the view. A list goes to setEvaluation, any
 * error goes to setError, and response code 902 goes to setNoData.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandEvaluationContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BrandEvaluationPresenter extends BrandEvaluationContract.Presenter{

    @Override
    public void getBrandArticle(String type, String account_id, String brand_id, String article, String isall, String start, String limit, String isabroad, String series, String brandclass_id) {
        // The ten filter and paging strings are passed by position. The TypeToken keeps the
        // ArrayList element type so that the list can be parsed.
        mModel.getBrandArticle(type, account_id, brand_id, article, isall,start, limit,isabroad,series,brandclass_id).subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(
                mContext,false,new TypeToken<ArrayList<BrandCircleResponseBean>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandCircleResponseBean> list) {
                mView.setEvaluation(list);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                mView.setError();

            }

            @Override
            protected void _NoData(int responseCode) {
                // Only 902 maps to setNoData. Other no-data codes leave the view unchanged.
                if(responseCode == 902){
                    mView.setNoData();
                }
            }
        });
    }
}
