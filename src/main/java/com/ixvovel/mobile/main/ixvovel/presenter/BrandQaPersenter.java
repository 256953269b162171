/*
 * Presenter for a brand's question list. It posts a new question and loads one page of questions
 * using start and limit plus a colnum value. The list call has three separate outcomes in the
 * view: a list, an error state, and a no-data state for response code 902.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandQaContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BrandQaPersenter extends BrandQaContract.Persenter{
    @Override
    public void brandQuestionAdd(String brand_id, String account_id, String question) {
        mModel.brandQuestionAdd(brand_id,account_id,question).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class,false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // Adding a question is confirmed from the no-data callback, and the response body
                // is not read.
                mView.brandQuestionAdd();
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
    public void brandQuestionList(String brand_id, final String account_id, String colnum, String start, String limit) {
        // A TypeToken carries the generic element type ArrayList<BrandQaBean> for parsing, which a
        // plain Class literal cannot express.
        mModel.brandQuestionList(brand_id,account_id,colnum,start,limit).subscribe(new RxSubscriber<List<BrandQaBean>>(mContext,false,new TypeToken<ArrayList<BrandQaBean>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandQaBean> brandQaBeen) {
                mView.setBrandQaList(brandQaBeen);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                // An error gives the view its error state, which is kept apart from the
                // empty-result state below.
                mView.setError();
            }

            @Override
            protected void _NoData(int responseCode) {
                switch (responseCode){
                    // Only code 902 shows the no-data state; the switch has no default, so every
                    // other code leaves the view unchanged.
                    case 902:
                        mView.setNoData();
                        break;
                }
            }
        });
    }
}
