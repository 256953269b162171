/*
 * Groups the Model, View and Presenter types for the three BrandAreaActive calls: listing,
 * brandAreaActiveError and adding. The Model returns raw response bodies as RxJava Observables.
 * The View receives a parsed list or argument-free outcome callbacks. The Presenter is typed over
 * both.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandAreaActive;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface AreaActContract {

    interface Model extends BaseModel {
        /**
         * Every argument, page included, is a String, and the body comes back unparsed, so
         * conversion on both sides falls to the caller.
         */
        Observable<ResponseBody> getbrandAreaActiveList(String brandId, String areaId, String status, String page);

        Observable<ResponseBody> brandAreaActiveError(String brandId, String areaId, String activeId);

        Observable<ResponseBody> addBrandAreaActive(String userId, String areaId, String title, String content);
    }

    /**
     * Does not extend BaseView; only setBrandAreaActiveList carries data, while setError and
     * setNoData carry no details.
     */
    interface View {
        void setBrandAreaActiveList(List<BrandAreaActive> list);
        void setError();
        void setNoData();

        void setBrandAreaActiveErrorOK();

        void addBrandAreaActiveOK();
    }


    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getbrandAreaActiveList(String brandId, String areaId, String status, String page);

        public abstract void brandAreaActiveError(String brandId, String areaId, String activeId);

        /**
         * Named addBrandAreaActiveAdd while the Model call is addBrandAreaActive. Both take
         * userId, areaId, title and content in that order.
         */
        public abstract void addBrandAreaActiveAdd(String userId, String areaId, String title, String content);
    }


}
