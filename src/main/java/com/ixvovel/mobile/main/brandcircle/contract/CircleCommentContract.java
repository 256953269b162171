/*
 * Declares the contract for the paged comment message list: getCommentMsgList takes a user id,
 * page size and page number as strings on both presenter and model, and the view gets a list of
 * BrandCircleResponseBean, noData for an empty page, or setError.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface CircleCommentContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getCommentMsgList(String userId, String pageSize, String pageNum);
    }

    interface View {
        void setError();

        void noData();

        void setCommentMsgList(List<BrandCircleResponseBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCommentMsgList(String userId, String pageSize, String pageNum);
    }
}
