/*
 * Declares exchange requests for a brand: fetching an exchange code, exchanging money, fetching a
 * coupon code and exchanging a coupon. These go through a Model returning raw response Observables
 * and a Presenter with one entry point per Model call. The View has two argument-free callbacks.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandExchangeContract {
    interface Model extends BaseModel {

        Observable<ResponseBody> getExchangeCode(String brandId);

        /**
         * Parameter order is sceneId, money, userId, brandId, all Strings, so money is passed as
         * text.
         */
        Observable<ResponseBody> getExchangeMoeny(String sceneId,String money,String userId,String brandId);

        Observable<ResponseBody> getExchangeCouponCode(String brandId);

        /**
         * phone comes last, after couponId, userId and brandId, both here and in the Presenter's
         * getCouponExchange.
         */
        Observable<ResponseBody> getCouponExchange(String couponId,String userId,String brandId,String phone);


    }

    /**
     * Does not extend BaseView, and both callbacks carry no data.
     */
    interface View  {

        void setExchangeCode();

        void setExchangeMoeny();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Presenter names differ from the Model's: getExchangeMoney pairs with getExchangeMoeny
         * and getCouponExchangeCode with getExchangeCouponCode. Search both spellings when
         * changing either side.
         */
        public abstract void getExchangeCode(String brandId);

        public abstract void getExchangeMoney(String sceneId, String money, String userId, String brandId);

        public abstract void getCouponExchange(String couponId, String userId, String brandId, String phone);

        public abstract void getCouponExchangeCode(String brandId);
    }
}
