/*
 * Model-view-presenter contract for signing in by password, by code or through a social account
 * via the Wx methods. The Presenter's void methods call Model requests that return raw RxJava
 * response bodies. Outcomes come back only through View callbacks: loginOk with a LoginBean and a
 * new-user flag, the two toRegister callbacks, and getWxOauth2 and getWxUserInfo carrying the Wx
 * beans.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.bean.LoginBean;
import com.ixvovel.mobile.main.login.bean.LoginFormSocialRequestBean;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.social.SocialLoginBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public interface LoginContract {

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The Model login needs appId, platform, version and channel in addition to these three
         * values, and codeLogin needs them in the same way.
         */
        public abstract void login(String account, String pwd, String str);

        public abstract void codeLogin(String phone, String code);

        public abstract void getVerifiCode(String phone, String type, String extra);

        public abstract void Security(String phone, String code,String type);

        public abstract void Logins(String phone, String code);

        /**
         * Needs both the request bean and the SocialLoginBean, while the Model's authLogin takes
         * only the request bean.
         */
        public abstract void loginFormSocial(LoginFormSocialRequestBean bean, SocialLoginBean loginBean);

        /**
         * Presenter and Model share this four-argument Wx OAuth2 signature, and the result reaches
         * the View as a WxLoginBean.
         */
        public abstract void getWxOauth2(String appId, String secret, String code, String grantType);

        public abstract void getWxUserInfo(String openId, String accessToken);
    }

    /**
     * Unlike most views in these contracts, this one extends BaseView.
     */
    interface View extends BaseView {
        void loginOk(boolean isNew, LoginBean bean);

        void toRegister(String openId);

        void toRegisterPhone(DefRegister bean);

        void getVerifiCode();

        void getWxOauth2(WxLoginBean bean);

        void getWxUserInfo(WxUserInfo bean);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> login(String account, String pwd, String appId, String platform, String version, String channel, String str);

        Observable<ResponseBody> codeLogin(String phone, String code, String appId, String platform, String version, String channel, String str);

        Observable<ResponseBody> getVerifiCode(String phone, String account, String type);

        Observable<ResponseBody> authLogin(LoginFormSocialRequestBean bean);

        Observable<ResponseBody> getWxOauth2(String appId, String secret, String code, String grantType);

        Observable<ResponseBody> getWxUserInfo(String openId, String accessToken);

        Observable<ResponseBody> Security(String phone, String code, String security);

         Observable<ResponseBody> Logins(String account,String password);
    }


}
