/*
 * Single-call contract: Presenter.getUserInfo and Model.getUserInfo both take a userId, the Model
 * returns a raw ResponseBody Observable, and the View's setUserInfo receives a list of
 * UserInfoFillIn entries.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface PersonalDetailsContract {

    interface View {

        void setUserInfo(List<UserInfoFillIn> userInfoFillIns);
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getUserInfo(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo(String userId);
    }
}
