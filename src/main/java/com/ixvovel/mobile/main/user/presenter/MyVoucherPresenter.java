/*
 * Lists the user's vouchers and marks one as used. myVoucherList parses a List<MyVoucher> through
 * a Gson TypeToken and maps status 902 to the view's empty state. onUseVoucher reports success
 * through onUseOk, but only when the reply has no data.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.MyVoucherRequest;
import com.ixvovel.mobile.http.request.UserVouchetReqeust;
import com.ixvovel.mobile.main.user.bean.MyVoucher;
import com.ixvovel.mobile.main.user.contract.MyVoucherContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MyVoucherPresenter extends MyVoucherContract.Presenter {

    @Override
    public void myVoucherList(MyVoucherRequest myVoucherRequest) {
        // The parsed list goes to setMyVoucher as it is; this presenter does not merge it with
        // earlier pages.
        mModel.myVoucherList(myVoucherRequest)
                .subscribe(new RxSubscriber<List<MyVoucher>>(mContext, true, new TypeToken<List<MyVoucher>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<MyVoucher> myVouchers) {

                        mView.setMyVoucher(myVouchers);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {
                        // 902 is the only code that reaches the view; other no-data codes and
                        // errors leave it unchanged.
                        if (code==902){
                            mView.setNoData();
                        }
                    }
                });
    }

    @Override
    public void onUseVoucher(UserVouchetReqeust reqeust) {
        // The subscriber is typed String, but the view is notified only from _onNextNoData, so any
        // text the reply returns is discarded.
        mModel.onUseVoucher(reqeust)
                .subscribe(new RxSubscriber<String>(mContext, false, String.class) {
                    @Override
                    protected void _onNext(String s) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.onUseOk();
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
