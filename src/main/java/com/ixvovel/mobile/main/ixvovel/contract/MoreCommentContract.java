/*
 * Declares a single-request contract for a full comment list. It reuses the request bean, Model
 * signature and View callback of the comment part of BrandMasterContract, so both screens share
 * the same request and result types.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface MoreCommentContract {

    /**
     * Unlike BrandMasterContract, no no-data or error callback is declared here, so only a
     * successful list can reach this View.
     */
    interface View{

        void setBrandCircleCommenAlltList(BrandCircleCommentList commenAlltList);

    }


    interface Model extends BaseModel{

        Observable<ResponseBody> getBrandCircleCommentList(BrandCircleCommentListRequestBean brandCircleCommentListRequestBean);

    }

    abstract class Presenter extends BasePresenter<View, Model>{

        public abstract void getBrandCircleCommentList(BrandCircleCommentListRequestBean brandCircleCommentListRequestBean);

    }

}
