/*
 * Sends the brand collect and uncollect requests and reports success to the view. Both methods
 * subscribe an RxSubscriber parsed as ResponseBody and call the view only from _onNextNoData.
 * Errors and no-data codes are swallowed, so the view hears nothing when a request fails.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.contract.BrandCollectContract;

import okhttp3.ResponseBody;

public class BrandCollectPresenter extends BrandCollectContract.Presenter {
    @Override
    public void addCollectBrand(String account_id, String brand_id) {
        // The view is told only when _onNextNoData fires, and addCollectBrandOK carries no data.
        mModel.addCollectBrand(account_id, brand_id).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.addCollectBrandOK();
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
    public void cancleCollectBrand(String account_id, String brand_id) {
        // This mirrors addCollectBrand, with the model's cancleCollectBrand and the view's
        // cancleCollectBrandOK used under their existing names.
        mModel.cancleCollectBrand(account_id, brand_id).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.cancleCollectBrandOK();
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
