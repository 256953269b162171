/*
 * Declares the add and cancel collect calls for a brand: a Model returning raw response
 * Observables, a View with one argument-free success callback per call, and a Presenter typed over
 * both.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandCollectContract {
    interface Model extends BaseModel{
        /**
         * Both calls take brandId before userId; swapping them still compiles because both are
         * Strings.
         */
        Observable<ResponseBody> addCollectBrand(String brandId,String userId);

        Observable<ResponseBody> cancleCollectBrand(String brandId,String userId);


    }
    /**
     * The callbacks carry no data, so the View must already know which brand it asked to change.
     */
    interface Viwe{
        void addCollectBrandOK();

        void cancleCollectBrandOK();
    }
    abstract class Presenter extends BasePresenter<Viwe,Model>{
        public abstract void addCollectBrand(String brandId,String userId);

        public abstract void cancleCollectBrand(String brandId,String userId);
    }
}
