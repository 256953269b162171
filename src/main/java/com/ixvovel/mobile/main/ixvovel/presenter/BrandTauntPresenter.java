/*
 * Presenter that submits brand keywords and brand complaints. Each method forwards its arguments
 * to the matching model call and confirms success to the view only from the no-data callback.
 * Errors and response codes do not reach the view.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTauntContract;

import okhttp3.ResponseBody;

public class BrandTauntPresenter extends BrandTauntContract.Presenter{
    @Override
    public void addBrandKeywords(String brand_id, String account_id, String keywords) {
        // The keywords string is forwarded unchanged, and the response body is not read.
        mModel.addBrandKeywords(brand_id,account_id,keywords).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.addKeyWordsOK();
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
    public void addBrandComplaints(String brand_id, String account_id, String name, String phone, String type, String content) {
        // The complaint fields are forwarded in the order brand, account, name, phone, type and
        // content, which must match the model's parameter order.
        mModel.addBrandComplaints(brand_id,account_id,name,phone,type,content).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // A submitted complaint is confirmed only from the no-data callback.
                mView.addComplaintsOK();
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
