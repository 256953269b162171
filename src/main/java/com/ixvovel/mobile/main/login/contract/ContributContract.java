/*
 * Model-view-presenter contract for one contribution record: the Presenter's void getContributInfo
 * drives the same-named Model request, whose raw RxJava response body must be parsed into a
 * Contribution before setContribion hands it to the View.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.Contribution;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ContributContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getContributInfo(String value);
    }

    interface View {
        void setContribion(Contribution bean);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> getContributInfo(String value);
    }

}
