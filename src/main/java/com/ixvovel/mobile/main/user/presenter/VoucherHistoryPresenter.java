/*
 * Loads the voucher history for a VoucherHistoryRequest and shows it through setVoucherLog as a
 * List of VoucherHistory. It calls setNoData when the subscriber reports code 902.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.VoucherHistoryRequest;
import com.ixvovel.mobile.main.user.bean.VoucherHistory;
import com.ixvovel.mobile.main.user.contract.VoucherHistoryContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VoucherHistoryPresenter extends VoucherHistoryContract.Presenter {
    @Override
    public void getVoucherHistory(VoucherHistoryRequest request) {
        mModel.getVoucherHistory(request).subscribe(new RxSubscriber<List<VoucherHistory>>(mContext, false, new TypeToken<List<VoucherHistory>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<VoucherHistory> voucherHistories) {
                mView.setVoucherLog(voucherHistories);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            // The 902 check is the only route to setNoData, so other codes leave the shown log in
            // place.
            @Override
            protected void _NoData(int code) {
                if (code == 902) {
                    mView.setNoData();
                }
            }
        });
    }
}
