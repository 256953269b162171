/*
 * Declares the review-post list. The Presenter's getBrandArticle matches Model.getBrandArticle
 * parameter for parameter, and the Model returns the raw response body as an Observable. The View
 * has three outcomes: a list of BrandCircleResponseBean, no data, or an error.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * A brand's review posts.
 */
public interface BrandEvaluationContract {
    interface Model extends BaseModel {
        /**
         * The paging values start and limit travel as Strings, like every other field.
         */
        Observable<ResponseBody> getBrandArticle(String type, String account_id, String brand_id, String article, String isall, String start, String limit, String isabroad, String series, String brandclass_id);
    }

    interface View {
        void setEvaluation(List<BrandCircleResponseBean> evaluation);

        void setNoData();

        void setError();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBrandArticle(String type, String account_id, String brand_id, String article, String isall, String start, String limit, String isabroad, String series, String brandclass_id);
    }
}
