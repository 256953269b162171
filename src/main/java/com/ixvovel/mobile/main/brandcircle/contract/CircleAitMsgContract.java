/*
 * Declares the contract for the paged getAitMeList query: the presenter forwards a user id, page
 * size and page number, all as strings, to the model method of the same name, and the view
 * receives a list of BrandCircleResponseBean, an empty-result signal through noData, or setError.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface CircleAitMsgContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getAitMeList(String userId, String pageSize, String pageNum);
    }

    interface View {
        void setError();

        void noData();

        void setAitMeList(List<BrandCircleResponseBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAitMeList(String userId, String pageSize, String pageNum);
    }
}
