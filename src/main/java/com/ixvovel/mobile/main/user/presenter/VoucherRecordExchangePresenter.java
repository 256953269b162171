/*
 * Loads three paged voucher logs for an account: exchanges, gifts with a type value, and
 * write-offs. Each method forwards its string start and limit values to the model unchanged,
 * parses the reply as a list through a TypeToken and hands it to its own view setter. All three
 * use the view's setNoData on code 902, so that call alone does not tell the view which log came
 * back empty.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.GiftRecordBean;
import com.ixvovel.mobile.main.user.bean.VoucherRecordExchange;
import com.ixvovel.mobile.main.user.bean.VoucherWrite;
import com.ixvovel.mobile.main.user.contract.VoucherRecordExchangeContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VoucherRecordExchangePresenter extends VoucherRecordExchangeContract.Presenter {
    @Override
    public void getCouponExchangelog(String account_id, String start, String limit) {
        // Exchange records go to setVoucherExchangelog in the order the model returns them.
        mModel.getCouponExchangelog(account_id, start, limit).subscribe(new RxSubscriber<List<VoucherRecordExchange>>(mContext, false, new TypeToken<List<VoucherRecordExchange>>(){}.getType(), false) {
            @Override
            protected void _onNext(List<VoucherRecordExchange> voucherRecordExchanges) {
                mView.setVoucherExchangelog(voucherRecordExchanges);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            @Override
            protected void _NoData(int code) {
                if (code == 902) {
                    mView.setNoData();
                }
            }
        });
    }

    @Override
    public void getCouponGivelog(String account_id, String type, String start, String limit) {
        // type is forwarded to getCouponGivelog along with the account and paging values, and the
        // results go to setVoucherGiftlog.
        mModel.getCouponGivelog(account_id, type, start, limit).subscribe(new RxSubscriber<List<GiftRecordBean>>(mContext, false, new TypeToken<List<GiftRecordBean>>(){}.getType(), false) {
            @Override
            protected void _onNext(List<GiftRecordBean> giftRecordBeans) {
                mView.setVoucherGiftlog(giftRecordBeans);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String msg) {
            }

            @Override
            protected void _NoData(int code) {
                if (code == 902) {
                    mView.setNoData();
                }
            }
        });
    }

    @Override
    public void couponWriteOfflist(String account_id, String start, String limi) {
        // limi is forwarded as the third argument, in the place where the other two logs pass
        // limit.
        mModel.CouponWriteOffList(account_id, start, limi).subscribe(new RxSubscriber<List<VoucherWrite>>(mContext, false, new TypeToken<List<VoucherWrite>>(){}.getType(), false) {
            @Override
            protected void _onNext(List<VoucherWrite> voucherWrites) {
                mView.setVoucherWrite(voucherWrites);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            // Same 902 rule as the other two logs, ending in the same setNoData call.
            @Override
            protected void _NoData(int code) {
                if (code == 902) {
                    mView.setNoData();
                }
            }
        });
    }
}
