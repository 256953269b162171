/*
 * Declares the MVP contract for a user profile screen: the Model fetches profile data or submits
 * an edit as raw ResponseBody observables, the Presenter mirrors both calls, and the View only
 * receives a list of UserInfoFillIn entries.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserInfoContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getUserInfo();

        Observable<ResponseBody> editInfo(String token, String json);
    }

    interface View {
        void setUserInfo(List<UserInfoFillIn> beanList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserInfo();

        public abstract void editInfo(String token, String json);
    }
}
