/*
 * Model-view-presenter contract for picking an area. Presenter methods return nothing and report
 * back only through View callbacks. Mode returns raw RxJava response bodies, which must become
 * AreaBean lists before they reach the View.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface AreaSelectContract {


    abstract class Presenter extends BasePresenter<View, Mode>{
        public abstract void getAreaList(String value);
        public abstract void getAreaList2(String value);
        public abstract void editInfo(String type,String value);
    }

    interface View{
        void setAreaList(List<AreaBean> beanList);
        void noData(int value);
        void isSave(boolean isDefault);
        void editInfoOk();
    }

    interface Mode extends BaseModel{
        /**
         * Mode declares just this one area-list request, against the two presenter list methods.
         */
        Observable<ResponseBody> getAreaList(String value);
        Observable<ResponseBody> editInfo(String type,String value);
    }

}
