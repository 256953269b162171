/*
 * Declares the expert application flow. The Presenter is a BasePresenter over this View and Model,
 * and it takes the same thirteen string fields as Model.applyExpert. Model.applyExpert returns an
 * Observable that yields the response body unparsed.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Applying as a brand's diversion expert.
 */
public interface BrandDaoliuContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> applyExpert(String account_id, String brand_id, String name, String phone, String lifepic, String certificates, String certificatesnumber, String sex, String allowcontact, String email, String allowemail, String region, String channel);
    }

    interface View {
        /**
         * Carries no data, so nothing from the response body reaches the View through this call.
         */
        void applyExpert();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void applyExpert(String account_id, String brand_id, String name, String phone, String lifepic, String certificates, String certificatesnumber, String sex, String allowcontact, String email, String allowemail, String region, String channel);
    }
}
