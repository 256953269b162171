/*
 * Connects the area-activity screen to its model: it adds an activity, loads a page of activities
 * and reports an activity error. Each method subscribes an anonymous RxSubscriber to the model's
 * observable and forwards selected outcomes to mView. mModel, mView and mContext come from the
 * contract's Presenter base and must be set before any method runs.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandAreaActive;
import com.ixvovel.mobile.main.ixvovel.contract.AreaActContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class AreaActPresenter extends AreaActContract.Presenter {
    @Override
    public void addBrandAreaActiveAdd(String account_id, String brand_id, String title, String content) {
        // Only _onNextNoData notifies the view. The body passed to _onNext is ignored, and errors
        // and no-data codes produce no view call.
        mModel.addBrandAreaActive(account_id, brand_id, title, content).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.addBrandAreaActiveOK();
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
    public void getbrandAreaActiveList(String account_id, String brand_id, String start, String limit) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<BrandAreaActive>,
        // which erasure would otherwise lose, so the subscriber can parse the response as a list.
        mModel.getbrandAreaActiveList(account_id, brand_id, start, limit).subscribe(new RxSubscriber<List<BrandAreaActive>>(
               mContext,false, new TypeToken<ArrayList<BrandAreaActive>>() {}.getType(),false) {
            @Override
            protected void _onNext(List<BrandAreaActive> list) {
                mView.setBrandAreaActiveList(list);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                // Any error becomes setError; the message text is not passed to the view.
                mView.setError();
            }

            @Override
            protected void _NoData(int responseCode) {
                // Only response code 902 reaches setNoData. Every other no-data code is dropped
                // without a view update.
                if(responseCode == 902){
                    mView.setNoData();
                }
            }
        });
    }

    @Override
    public void brandAreaActiveError(String account_id, String brandareaactive_id, String content) {
        // As with the add call, success is signalled only through _onNextNoData.
        mModel.brandAreaActiveError(account_id, brandareaactive_id, content).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                    mView.setBrandAreaActiveErrorOK();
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
