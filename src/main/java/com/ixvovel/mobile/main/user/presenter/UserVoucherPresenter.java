/*
 * Wraps four voucher requests to the model: exchange codes, one brand's coupon list, the user's
 * paged coupon list and a coupon exchange. Each call subscribes an RxSubscriber typed for its
 * reply, either a list parsed through a TypeToken or a raw ResponseBody. Of these, getCouponList
 * is the one that passes results to the view: the coupon list through setUserVoucher, or setNoData
 * on code 902.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.ExchangeCouponRequestBean;
import com.ixvovel.mobile.main.user.bean.CouponBean;
import com.ixvovel.mobile.main.user.bean.VoucherBean;
import com.ixvovel.mobile.main.user.contract.UserVoucherContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

public class UserVoucherPresenter extends UserVoucherContract.Presenter {
    @Override
    public void getExchangeCouponCode() {
        // The reply is parsed as a List of VoucherBean, and the subscriber takes true where
        // getCouponList passes false.
        mModel.getExchangeCouponCode().subscribe(new RxSubscriber<List<VoucherBean>>(mContext, true, new TypeToken<List<VoucherBean>>(){}.getType(), false) {
            @Override
            protected void _onNext(List<VoucherBean> couponBeans) {

            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }

    @Override
    public void getBrandCouponList(String brand_id) {
        // brand_id goes to the model as given, and the reply uses the same VoucherBean list type
        // as getExchangeCouponCode.
        mModel.getBrandCouponList(brand_id).subscribe(new RxSubscriber<List<VoucherBean>>(mContext, true, new TypeToken<List<VoucherBean>>(){}.getType(), false) {
            @Override
            protected void _onNext(List<VoucherBean> couponBeans) {

            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }

    @Override
    public void getCouponList(String account, String type, int start, int limit) {
        // account, type, start and limit are passed straight to the model, and the list reaches
        // setUserVoucher in the order the model delivers it.
        mModel.getCouponList(account, type, start, limit).subscribe(new RxSubscriber<List<CouponBean>>(mContext, false, new TypeToken<List<CouponBean>>(){}.getType(), false) {
            @Override
            protected void _onNext(List<CouponBean> couponBeans) {
                mView.setUserVoucher(couponBeans);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            // Only code 902 calls setNoData; other codes leave the current list in the view.
            @Override
            protected void _NoData(int code) {
                if(code == 902){
                    mView.setNoData();
                }
            }
        });
    }

    @Override
    public void exchangeCoupon(ExchangeCouponRequestBean bean) {
        // The reply is read as a raw ResponseBody rather than parsed into a bean.
        mModel.exchangeCoupon(bean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class, false) {


            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }
}
