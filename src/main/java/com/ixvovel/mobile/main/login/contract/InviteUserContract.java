/*
 * Model-view-presenter contract for invite information: the Presenter's onInviteUser pairs with
 * the Model's getInviteUser request, whose raw RxJava response body must become an InviteUserBean
 * before setInviteUser passes it to the View.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface InviteUserContract {

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void onInviteUser(String value);
    }


    interface View {
        void setInviteUser(InviteUserBean bean);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> getInviteUser(String value);
    }

}
