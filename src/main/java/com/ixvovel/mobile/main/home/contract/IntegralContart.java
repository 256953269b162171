/*
 * Contract for a points screen with two calls: fetching points data for a user id, and submitting
 * a share URL together with a code. The View receives either a HomeIntegralBean or a URL string.
 */
package com.ixvovel.mobile.main.home.contract;

import com.ixvovel.mobile.main.home.bean.HomeIntegralBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IntegralContart {
    interface Model extends BaseModel {
        Observable<ResponseBody> getIntrgralData(String userId);
        Observable<ResponseBody> setShare(String shareUrl,String code);
    }

    interface View {
        void setIntrgralData(HomeIntegralBean data);
        /**
         * Despite its get prefix, this is a void View callback that receives a URL from the
         * presenter rather than returning one.
         */
        void getShareUrl(String url);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getIntrgralData(String userId);
        public abstract void setShare(String shareUrl,String code);

    }
}
