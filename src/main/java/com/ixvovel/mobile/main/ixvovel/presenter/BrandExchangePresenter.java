/*
 * Handles two pairs of exchange requests for the view: fetching an exchange code, either plain or
 * coupon, and exchanging money, either plain or coupon. Every method subscribes with ResponseBody
 * parsing and calls the view only from _onNextNoData. Both code requests share setExchangeCode,
 * and both money requests share setExchangeMoeny.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.contract.BrandExchangeContract;

import okhttp3.ResponseBody;

public class BrandExchangePresenter extends BrandExchangeContract.Presenter {
    @Override
    public void getExchangeCode(String account_id) {
        mModel.getExchangeCode(account_id).subscribe(new RxSubscriber<ResponseBody>(
                mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // Only success reaches the view, and the callback carries no data from the
                // response.
                mView.setExchangeCode();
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
    public void getCouponExchangeCode(String account_id) {
        // The presenter name getCouponExchangeCode maps to the model's getExchangeCouponCode.
        mModel.getExchangeCouponCode(account_id).subscribe(new RxSubscriber<ResponseBody>(
                mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // This is the same view callback as in getExchangeCode, so the view cannot tell
                // from the callback which code request finished.
                mView.setExchangeCode();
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
    public void getExchangeMoney(String account_id, String money, String code, String brand_id) {
        // The presenter's getExchangeMoney calls the model method spelled getExchangeMoeny, and
        // all four strings are forwarded in order.
        mModel.getExchangeMoeny(account_id, money, code, brand_id).subscribe(new RxSubscriber<ResponseBody>(
                mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setExchangeMoeny();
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
    public void getCouponExchange(String account_id, String money, String code, String brand_id) {
        mModel.getCouponExchange(account_id, money, code, brand_id).subscribe(new RxSubscriber<ResponseBody>(
                mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // This shares setExchangeMoeny with getExchangeMoney, so the two requests look the
                // same to the view.
                mView.setExchangeMoeny();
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
