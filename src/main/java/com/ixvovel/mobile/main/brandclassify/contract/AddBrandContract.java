/*
 * Splits the add-brand screen into view, presenter and model. The presenter, typed on View and
 * Model through BasePresenter, takes the nine brand form values, and the model takes the same nine
 * values and returns the raw response body as an Observable, so parsing is left to the caller. The
 * view exposes only addBrandOK for reporting success.
 */
package com.ixvovel.mobile.main.brandclassify.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface AddBrandContract {
    interface View {
        void addBrandOK();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void addBrand(String account_id,
                                      String brand_name,
                                      String brandclass_id,
                                      String brandclass,
                                      String country,
                                      String intro,
                                      String username,
                                      String logo,
                                      String englishname);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> addBrand(String account_id,
                                      String brand_name,
                                      String brandclass_id,
                                      String brandclass,
                                      String country,
                                      String intro,
                                      String username,
                                      String logo,
                                      String englishname);

    }
}
