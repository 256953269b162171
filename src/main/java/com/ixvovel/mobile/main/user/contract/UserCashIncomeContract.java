/*
 * Contract joining user info, income data, withdrawal, a withdraw code and Wx OAuth and user-info
 * lookups. The Model and Presenter each declare six matching calls, and each Model call returns a
 * raw ResponseBody Observable. Each View callback either takes a typed result or signals
 * completion.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.user.bean.InComeBean;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.bean.WithdrawRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserCashIncomeContract {

    interface View {

        void setUserInfoBean(UserInfoReponseBean infoReponseBean);

        void setInComeBena(InComeBean inComeBean);

        void withdrawOk();

        void getWxOauth2(WxLoginBean bean);

        void getWxUserInfo(WxUserInfo userInfo);

        void withdrawCodeOk();
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getUserInfo();

        /**
         * The Presenter's counterpart is spelled getMenerInfo1, so overrides must match that
         * spelling rather than this one.
         */
        Observable<ResponseBody> getMenberInfo1();

        Observable<ResponseBody> withdraw(WithdrawRequestBean withdrawRequestBean);

        /**
         * Takes the same appid, secret, code and grant_type arguments as BindContract's
         * Model.getWxOauth2.
         */
        Observable<ResponseBody> getWxOauth2(String appid, String secret, String code, String grant_type);

        Observable<ResponseBody> getWxUserInfo(String accessToken, String openid);

        Observable<ResponseBody> withdrawCode(String code);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo();

        public abstract void getMenerInfo1();

        public abstract void withdraw(WithdrawRequestBean withdrawRequest);

        public abstract void getWxOauth2(String appid, String secret, String code, String grant_type);

        public abstract void getWxUserInfo(String accessToken, String openid);

        public abstract void withdrawCode(String code);


    }

}
