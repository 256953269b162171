/*
 * Presenter for brand vouchers. It takes request objects instead of loose string arguments.
 * Listing sends the parsed vouchers to the view and shows the no-data state for code 902. Giving a
 * voucher reports success only from the no-data callback.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.BrandVoucherRequest;
import com.ixvovel.mobile.http.request.GiveVoucherRequest;
import com.ixvovel.mobile.main.ixvovel.bean.BrandVoucher;
import com.ixvovel.mobile.main.ixvovel.contract.BrandVoucherContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BrandVoucherPresenter extends BrandVoucherContract.Presenter{
    @Override
    public void getBrandVoucherList(BrandVoucherRequest request) {
        // The whole BrandVoucherRequest is handed to the model, so the caller fills in every
        // filter and paging field.
        mModel.getBrandVoucherList(request)
                .subscribe(new RxSubscriber<List<BrandVoucher>>(mContext,true, new TypeToken<ArrayList<BrandVoucher>>(){}.getType(),false) {
                    @Override
                    protected void _onNext(List<BrandVoucher> brandVouchers) {
                        mView.setVoucher(brandVouchers);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // Only 902 shows the no-data state, and other codes are ignored.
                        switch (responseCode){
                            case 902:
                                mView.setNoData();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onGiveVoucher(GiveVoucherRequest request) {
        mModel.onGiveVoucher(request)
                .subscribe(new RxSubscriber<String>(mContext,false,String.class) {
                    @Override
                    protected void _onNext(String result) {

                    }

                    @Override
                    protected void _onNextNoData() {
                       // A successful give is confirmed to the view from the no-data callback.
                       mView.onGiveSuccess();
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
