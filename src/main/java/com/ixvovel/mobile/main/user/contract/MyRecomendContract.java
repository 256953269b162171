/*
 * Contract with two parameterless Model calls, MyInviteBrand and InviteBrand, each returning a raw
 * ResponseBody Observable. The View has setters for a RecommendCode and a RecomendBrand, and the
 * Presenter declares the same two calls without arguments.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.RecomendBrand;
import com.ixvovel.mobile.main.user.bean.RecommendCode;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface MyRecomendContract {

    interface View {

        void setRecommendCode(RecommendCode recommendCode);

        void setRecommendBrand(RecomendBrand brand);
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> MyInviteBrand();

        Observable<ResponseBody> InviteBrand();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void MyInviteBrand();

        public abstract void InviteBrand();
    }

}
