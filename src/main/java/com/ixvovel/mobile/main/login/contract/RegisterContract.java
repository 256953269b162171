/*
 * Model-view-presenter contract for registration: the Presenter requests a verification code,
 * loads the registration view data and submits a RegisterBean. Each step is reported through an
 * argument-free View callback, or through getDefRegister for a DefRegister result.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public interface RegisterContract {

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes no arguments, although the Model's register needs a RegisterBean.
         */
        public abstract void register();

        public abstract void setRegView(String str, String str1, String time);

        public abstract void getVerifiCode(String phone, String type);
    }

    interface View extends BaseView {
        void getRegView();

        void getVerifiCode();

        void register();

        void getDefRegister(DefRegister bean);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> register(RegisterBean bean);

        Observable<ResponseBody> getRegView(String companyId, String phone, String time);

        Observable<ResponseBody> getVerifiCode(String phone, String code, String type);
    }
}
