/*
 * Contract whose two Model calls, CouponConfirm and CouponWriteOffShow, take the same
 * coupon_record_id and coupon_no pair and return raw ResponseBody Observables. The View has
 * separate payOk and payFaild callbacks, plus getDetails for a VoucherDetails.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.VoucherDetails;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface CouponConfirmContract {

    interface View {

        void payOk();

        void getDetails(VoucherDetails details);

        void payFaild();
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> CouponConfirm(String coupon_record_id, String coupon_no);

        Observable<ResponseBody> CouponWriteOffShow(String coupon_record_id, String coupon_no);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void CouponConfirm(String coupon_record_id, String coupon_no);

        public abstract void CouponWriteOffShow(String coupon_record_id, String coupon_no);
    }

}
