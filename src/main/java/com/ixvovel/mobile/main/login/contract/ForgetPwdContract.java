/*
 * Model-view-presenter contract for password recovery: the Presenter requests a verification code
 * and submits a reset built as a ForgetPwdRequestBean to the Model, and it reports success through
 * codeOk and findPasswordOk.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.ForgetPwdRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ForgetPwdContract {


    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getVerifiCode(String phone, String str);

        public abstract void findPassword(ForgetPwdRequestBean bean);
    }


    interface View {
        void findPasswordOk();

        void codeOk();
    }

    interface Model extends BaseModel {
        /**
         * Takes one more string than the Presenter's getVerifiCode.
         */
        Observable<ResponseBody> getVerifiCode(String phone, String code, String type);

        Observable<ResponseBody> findPassword(ForgetPwdRequestBean bean);
    }

}
