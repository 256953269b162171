/*
 * Single-call contract keyed by userId: Model.getMyBrandView returns a raw ResponseBody
 * Observable, the Presenter declares the matching method, and the View's setMyBrandView takes a
 * list of BrandViewResponseBean.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.BrandViewResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserBrandViewContract {

    interface View {

        void setMyBrandView(List<BrandViewResponseBean> list);
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getMyBrandView(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getMyBrandView(String userId);
    }

}
