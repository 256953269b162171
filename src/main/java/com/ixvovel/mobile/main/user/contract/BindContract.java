/*
 * Groups the View, Model and Presenter types for one screen. The Presenter's three abstract calls
 * match the Model's three calls by name and parameters, and each Model call yields an RxJava
 * Observable of an unparsed okhttp ResponseBody. The View callbacks receive typed results instead.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.user.bean.BindBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BindContract {

    interface View {

        void getWxOauth2(WxLoginBean bean);

        void getBindInfo(BindBean bindBean);
        
        void bindOk();

    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getWxOauth2(String appid, String secret, String code, String grant_type);

        /**
         * Takes only the account number, while Security below adds province and type for the same
         * account.
         */
        Observable<ResponseBody> ShowSecurity(String account_no);

        Observable<ResponseBody> Security(String account_no,String province, String type);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getWxOauth2(String appid, String secret, String code, String grant_type);

        public abstract void ShowSecurity(String account_no);

        public abstract void Security(String account_no,String province, String type);
    }

}
