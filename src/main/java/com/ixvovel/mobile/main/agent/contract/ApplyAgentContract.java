/*
 * Ties one broker application flow together: the Presenter's brokerApply takes the applicant's
 * eleven fields as strings, the Model's brokerApply returns an Observable of the raw response body
 * for them, and the View exposes a no-argument brokerApply.
 */
package com.ixvovel.mobile.main.agent.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ApplyAgentContract {
    interface View{
        void brokerApply();
    }
    interface Model extends BaseModel{
        /**
         * All eleven values, including the allow_ flags and sex, are strings in the same order as
         * the Presenter method.
         */
        Observable<ResponseBody> brokerApply(String account_id, String name, String identitycard_type, String identity_number, String lifepic, String phone, String email, String allow_phone, String allow_email, String sex, String region);
    }
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void brokerApply(String account_id, String name, String identitycard_type, String identity_number, String lifepic, String phone, String email, String allow_phone, String allow_email, String sex, String region);
    }
}
