/*
 * Minimal contract: a parameterless getUserInfo on both Model and Presenter. Its View, the only
 * View here that extends BaseView, receives a UserTypeBean.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.UserTypeBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserContract {

    interface View extends BaseView {

        void setUserInfo(UserTypeBean userTypeBean);
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getUserInfo();

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo();
    }

}
