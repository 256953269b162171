/*
 * Fetches a brand's voucher code and a user's payment details for a brand, passing each parsed
 * object to the matching view method. getVoucherCode sends brand_id through the model's
 * getBrandCouponList and parses the reply as a single VoucherCode. getUserPayment parses
 * VoucherDetails and calls netWorkError when the request fails.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.VoucherCode;
import com.ixvovel.mobile.main.user.bean.VoucherDetails;
import com.ixvovel.mobile.main.user.contract.VoucherConsumeContract;

public class VoucherConsumePresenter extends VoucherConsumeContract.Presenter {

    @Override
    public void getVoucherCode(String brand_id) {
        mModel.getBrandCouponList(brand_id).subscribe(new RxSubscriber<VoucherCode>(mContext, false, VoucherCode.class) {
            @Override
            protected void _onNext(VoucherCode voucherCode) {
                mView.getVoucherCode(voucherCode);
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
    public void getUserPayment(String account_id, String brand_id) {
        // The account and brand ids go to UserPayment in that order, and a success yields one
        // VoucherDetails object rather than a list.
        mModel.UserPayment(account_id,brand_id).subscribe(new RxSubscriber<VoucherDetails>(mContext, false, VoucherDetails.class) {
            @Override
            protected void _onNext(VoucherDetails details) {
                mView.getUserPayment(details);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {
                // The error message is not passed on; every failure maps to the same netWorkError
                // call.
                mView.netWorkError();
            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }
}
