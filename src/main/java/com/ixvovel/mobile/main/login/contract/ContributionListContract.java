/*
 * Model-view-presenter contract for a contributor's user info: getContributUserInfo on the
 * Presenter pairs with the same-named Model request, and its raw RxJava response body becomes a
 * ContrbutionUserInfo delivered through the View's single setter.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.ContrbutionUserInfo;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ContributionListContract {

    abstract class Presenter extends BasePresenter<View, Model>{

        public abstract void getContributUserInfo(String value);
    }


    interface View {
        void setContribionUserInfo(ContrbutionUserInfo contrbutionUserInfo);
    }

    interface Model extends BaseModel{
        Observable<ResponseBody> getContributUserInfo(String value);
    }

}
