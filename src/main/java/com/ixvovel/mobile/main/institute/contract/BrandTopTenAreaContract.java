/*
 * Declares one area-list request: the model returns the raw response, the presenter starts it, and
 * the view receives a single parsed BrandTopTenArea object rather than a list.
 */
package com.ixvovel.mobile.main.institute.contract;

import com.ixvovel.mobile.main.institute.bean.BrandTopTenArea;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandTopTenAreaContract {
    abstract class Presenter extends BasePresenter<BrandTopTenAreaContract.View,BrandTopTenAreaContract.Model>{
        public abstract void getAreaList();
    }
     interface Model extends BaseModel{
        Observable<ResponseBody> getAreaList();
    }
    interface  View{
        void setAreaList(BrandTopTenArea brandTopTenArea);
    }
}
