/*
 * Declares the MVP contract for a coupon's record pages. The Model returns raw ResponseBody
 * observables for the exchange log, the write-off list and the gift log, each keyed by token,
 * userbid and couponid, with the gift log also taking an orderid. The Presenter has one abstract
 * method per Model call, and the View receives the matching VoucherRecordExchange, VoucherWrite or
 * GiftRecordBean list, or one shared no-data signal.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.GiftRecordBean;
import com.ixvovel.mobile.main.user.bean.VoucherRecordExchange;
import com.ixvovel.mobile.main.user.bean.VoucherWrite;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface VoucherRecordExchangeContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getCouponExchangelog(String token, String userbid, String couponid);
        Observable<ResponseBody> CouponWriteOffList(String token, String userbid, String couponid);
        Observable<ResponseBody> getCouponGivelog(String token, String userbid, String couponid,String orderid);

    }

    interface View {
        void setVoucherExchangelog(List<VoucherRecordExchange> beanList);
        void setVoucherWrite(List<VoucherWrite> beanList);
        void setVoucherGiftlog(List<GiftRecordBean> beanList);

        void setNoData();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCouponExchangelog(String token, String userbid, String couponid);
        public abstract void couponWriteOfflist(String token, String userbid, String couponid);
        public abstract void getCouponGivelog(String token, String userbid, String couponid,String orderid);

    }
}
