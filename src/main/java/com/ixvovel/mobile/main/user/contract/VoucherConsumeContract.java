/*
 * Declares the MVP contract for spending a voucher: the Model returns raw ResponseBody observables
 * for a coupon lookup keyed by one string and for a payment by uid and total, the Presenter
 * exposes getVoucherCode and getUserPayment, and the View receives a VoucherCode, VoucherDetails
 * or a network error signal.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.VoucherCode;
import com.ixvovel.mobile.main.user.bean.VoucherDetails;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface VoucherConsumeContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getBrandCouponList(String data);
        Observable<ResponseBody> UserPayment(String uid, String total);
    }

    interface View {
        void getVoucherCode(VoucherCode voucherCode);
        void getUserPayment(VoucherDetails voucherDetails);
        void  netWorkError();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVoucherCode(String uid);
        public abstract void getUserPayment(String uid, String total);

    }
}
