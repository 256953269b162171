/*
 * Single-call contract keyed by userId: Model.getPortraits returns a raw ResponseBody Observable,
 * the View's setPortraits takes a list of TastingBean, and the Presenter declares the matching
 * getPortraits.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.TastingBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface PortraitsContract {

    interface View {

        void setPortraits(List<TastingBean> tastingBeans);
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getPortraits(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getPortraits(String userId);
    }

}
