/*
 * Single-call contract: an EditPwdRequestBean goes to Presenter.editPassword and to
 * Model.editPassword, which returns a raw ResponseBody Observable. The View has only the
 * no-argument restPwdOk callback.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.EditPwdRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ResetPwdContract {

    interface View {

        void restPwdOk();

    }

    interface Model extends BaseModel {

        Observable<ResponseBody> editPassword(EditPwdRequestBean bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void editPassword(EditPwdRequestBean bean);
    }

}
