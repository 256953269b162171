/*
 * Handles voucher write-off. CouponConfirm confirms a write-off by account and write-off id, and
 * CouponWriteOffShow fetches its VoucherDetails. Each reports to the inherited view through an
 * RxSubscriber.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.VoucherDetails;
import com.ixvovel.mobile.main.user.contract.CouponConfirmContract;

import okhttp3.ResponseBody;

/**
 * 包含 券核销确认和查看核销详情
 */
public class CouponConfirmPresenter extends CouponConfirmContract.Presenter {


    @Override
    public void CouponConfirm(String account_id, String writeoffid) {
        // Confirmation succeeds through _onNextNoData and calls payOk. A reply carrying data goes
        // to the empty _onNext and produces no callback.
        mModel.CouponConfirm(account_id,writeoffid)
                .subscribe(new RxSubscriber<ResponseBody>(mContext,true,ResponseBody.class) {

                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.payOk();
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {
                        // Only status code 920 becomes payFaild. Any other no-data code, like any
                        // error, leaves the view without a result.
                        if (code==920){
                            mView.payFaild();
                        }
                    }
                });
    }

    @Override
    public void CouponWriteOffShow(String account_id, String writeoffid) {
        // Takes the same ids as CouponConfirm, but the reply is parsed into VoucherDetails and
        // passed to getDetails.
        mModel.CouponWriteOffShow(account_id,writeoffid)
                .subscribe(new RxSubscriber<VoucherDetails>(mContext,true,VoucherDetails.class) {

                    @Override
                    protected void _onNext(VoucherDetails voucherDetails) {
                        mView.getDetails(voucherDetails);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }
}
