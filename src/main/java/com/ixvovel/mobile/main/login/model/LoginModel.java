/*
 * Supplies the login screen's server calls: password login, code login, verification codes, social
 * login, a security check, a phone-and-code login and two WeChat OAuth requests. Every call except
 * Security uses the getApi overload without a token; Security alone reads the cached token from
 * CacheConfig. The WeChat calls skip HttpParms and fetch a full URL through downloadNetworkFile.
 * Every Observable is composed with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.bean.LoginFormSocialRequestBean;
import com.ixvovel.mobile.main.login.contract.LoginContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.BaseApplication;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<ResponseBody> login(String account, String type, String pwd, String version, String device, String device_id, String push_token) {
        return Api.getDefault().getApi(HttpParms.login(account, type, pwd, version, device, device_id, push_token)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> codeLogin(String account, String type, String code, String version, String device, String device_id, String push_token) {
        return Api.getDefault().getApi(HttpParms.codelogin(account, type, code, version, device, device_id, push_token)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getVerifiCode(String id, String account, String type) {
        return Api.getDefault().getApi(HttpParms.getVerifiCode(id, account, type)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> authLogin(LoginFormSocialRequestBean bean) {
        return Api.getDefault().getApi(HttpParms.authLogin(bean)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    /**
     * WeChat's OAuth REST calls, sent to the address the wx_api_url setting names.
     */
    @Override
    public Observable<ResponseBody> getWxOauth2(String appId, String secret, String code, String grantType) {
        // Query values are concatenated as given, without URL encoding, so they must already be
        // URL-safe; a value containing & would be split into a separate parameter.
        return wx("sns/oauth2/access_token?appid=" + appId + "&secret=" + secret + "&code=" + code + "&grant_type=" + grantType);
    }

    @Override
    public Observable<ResponseBody> getWxUserInfo(String accessToken, String openId) {
        return wx("sns/userinfo?access_token=" + accessToken + "&openid=" + openId);
    }

    private Observable<ResponseBody> wx(String path) {
        // The base string and the path are joined with no separator, so the wx_api_url value must
        // end with the slash that the path lacks.
        return Api.getDefault().downloadNetworkFile(BaseApplication.getAppContext().getString(R.string.wx_api_url) + path).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> Security(String account_id, String type, String code) {
        // The only call here that sends the cached login token.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.Security(account_id, type, code)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> Logins(String phone, String code) {
        return Api.getDefault().getApi(HttpParms.onLogins(phone, code)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
