/*
 * Requests brand data for a date range and hands the parsed BrandData list to a View that extends
 * BaseView. The Presenter is typed over this View and Model.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandData;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandDataContract {
    interface Model extends BaseModel {
        /**
         * startDate and endDate travel as Strings, so their format is whatever the caller builds;
         * nothing here checks their order or validity.
         */
        Observable<ResponseBody> getBrandData(String brandId,String startDate,String endDate);
    }

    /**
     * Extends BaseView, so implementations also take on that interface's methods besides
     * setBrandData.
     */
    interface View extends BaseView {

        void setBrandData(List<BrandData> brandDataList);


    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBrandData(String brandId,String startDate,String endDate);


    }
}
