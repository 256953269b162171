/*
 * Declares the contract for the paged praise list: getPraiseList passes a user id, page size and
 * page number as strings from presenter to model, and the view receives a list of
 * BrandCircleResponseBean, noData for an empty page, or setError.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface CirclePraiseContract {

    interface View {
        void setError();

        void noData();

        void setPraiseList(List<BrandCircleResponseBean> list);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> getPraiseList(String userId, String pageSize, String pageNum);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getPraiseList(String userId, String pageSize, String pageNum);
    }
}
