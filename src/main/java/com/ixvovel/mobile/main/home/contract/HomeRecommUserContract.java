/*
 * Contract for fetching recommended users: the Presenter starts the request and the Model returns
 * its raw body.
 */
package com.ixvovel.mobile.main.home.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface HomeRecommUserContract {

    interface Model extends BaseModel {
        Observable<ResponseBody> getRecommendUser();
    }

    /**
     * It declares no methods, so a View implementation has nothing to provide.
     */
    interface View {

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getRecommendUser();
    }
}
