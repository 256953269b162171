/*
 * Contract for a points log filtered by an IntegralLogRequest: the Model returns the raw response,
 * and the Presenter delivers a list of IntegralBran or signals the empty case.
 */
package com.ixvovel.mobile.main.home.contract;

import com.ixvovel.mobile.http.request.IntegralLogRequest;
import com.ixvovel.mobile.main.home.bean.IntegralBran;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IntegralBrandLogcContract {

    interface  Model extends BaseModel{
        Observable<ResponseBody>getIntegralBrandLog(IntegralLogRequest request);
    }

    /**
     * setNodata is this screen's empty-state callback, spelled differently from noData() in the
     * other contracts.
     */
    interface  View{
        void setIntegral(List<IntegralBran>data);
        void setNodata();
    }

    abstract class  Presenter extends BasePresenter<View,Model>{
        public abstract void getIntegralBrandLog(IntegralLogRequest request);
    }
}
