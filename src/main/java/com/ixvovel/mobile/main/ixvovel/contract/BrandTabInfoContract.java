/*
 * Declares the calls of the brand tab screen. The Presenter matches the Model's two requests, each
 * of which returns the raw response body as an Observable: getBrandArticle, with thirteen string
 * fields including position, longitude and latitude, and redNetApply. The View is a BaseView with
 * separate setters for fans' and experts' post lists, an apply callback, and no-data and error
 * outcomes.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * A brand's posts by scope and series (fans' posts or experts' posts); applying as the brand's expert.
 */
public interface BrandTabInfoContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getBrandArticle(String type, String account_id, String brand_id, String article, String isall, String position, String longitude, String latitude, String start, String limit, String isabroad, String series, String brandclass_id);

        /**
         * Needs only the account and brand ids.
         */
        Observable<ResponseBody> redNetApply(String account_id, String brand_id);
    }

    interface View extends BaseView {
        void setFansData(List<BrandCircleResponseBean> fansData);

        void setRedNetData(List<BrandCircleResponseBean> redNetData);

        /**
         * Takes no arguments, so nothing from a response body reaches the View through it.
         */
        void getRedNetApply();

        void setNoData();

        void setError();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBrandArticle(String type, String account_id, String brand_id, String article, String isall, String position, String longitude, String latitude, String start, String limit, String isabroad, String series, String brandclass_id);

        public abstract void redNetApply(String account_id, String brand_id);
    }
}
