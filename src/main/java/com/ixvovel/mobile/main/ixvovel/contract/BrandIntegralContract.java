/*
 * Declares the View, Model and Presenter roles for a brand's integral list and exchange log. The
 * Model returns RxJava observables of raw ResponseBody. The Presenter, typed over both, exposes
 * void methods, so any outcome reaches the screen only through the View callbacks.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandIntegral;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandIntegralContract {

    interface View {
        void setIntegralList(List<BrandIntegral> brandIntegrals);

        void setError();

        void noData();
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> getIntegralList(String user_id, String brand_id, String pageNum, String pageSize, String sortType, String formType);

        /**
         * The View has no callback just for the exchange log, so any result from this request can
         * only be shown through the three callbacks above.
         */
        Observable<ResponseBody> getExchangeLog(String user_id, String brand_id, String pageNum, String pageSize);


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getIntegralList(String user_id, String brand_id, String pageNum, String pageSize, String sort_type, String form_type);



        public abstract void getExchangeLog(String user_id, String brand_id, String pageNum, String pageSize);
    }

}
