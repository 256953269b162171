/*
 * Declares the MVP contract for a coupon screen. The Model returns raw ResponseBody observables
 * for a paged coupon list, a per-brand list, an exchange code request and an exchange submission,
 * and the Presenter has a matching abstract method for each. The View gets the parsed CouponBean
 * list, a no-data signal, or a success callback for the code request and for the exchange.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.ixvovel.bean.ExchangeCouponRequestBean;
import com.ixvovel.mobile.main.user.bean.CouponBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserVoucherContract {
    interface Model extends BaseModel {

        Observable<ResponseBody> getCouponList(String token, String status, int page, int limit);
        Observable<ResponseBody> getBrandCouponList(String brdcode);
        Observable<ResponseBody> getExchangeCouponCode();
        Observable<ResponseBody> exchangeCoupon(ExchangeCouponRequestBean request);
    }

    interface View {
        void setUserVoucher(List<CouponBean> couponList);
        void getCodeOk();
        void exchangeCouponOk();

        void setNoData();


    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The parameter names differ from the Model's getCouponList (userId and start here, token
         * and page there), so each implementation decides how these map onto the Model's
         * arguments.
         */
        public abstract void getCouponList(String userId,String status,int start,int limit);
        public abstract void getBrandCouponList(String brdcode);
        public abstract void getExchangeCouponCode();
        public abstract void exchangeCoupon(ExchangeCouponRequestBean request);

    }
}
