/*
 * Contract whose getUserBran takes a userId and a type string, and whose two cancel calls take a
 * userId plus either a brandId or a seriesId. Every Model call returns a raw ResponseBody
 * Observable, and the Presenter mirrors all three.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.UserBrandSelectResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserBrandContract {

    interface View {

        void setUserBran(List<UserBrandSelectResponseBean> userBrandSelectResponseBeans);

        /**
         * The View declares no separate callback for cancleFollowSeries; this is its only
         * completion method.
         */
        void cancleFollowBrandOk();
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getUserBran(String userId, String type);

        Observable<ResponseBody> cancleFollowBrand(String userId, String brandId);

        Observable<ResponseBody> cancleFollowSeries(String userId, String seriesId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserBran(String userId, String type);

        public abstract void cancleFollowBrand(String userId, String brandId);

        public abstract void cancleFollowSeries(String userId, String seriesId);
    }

}
