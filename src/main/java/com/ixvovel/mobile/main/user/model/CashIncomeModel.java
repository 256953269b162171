/*
 * Supplies the cash income calls: member info, withdrawal and withdrawal code, all sent with the
 * CacheConfig token, plus WeChat OAuth and user-info calls sent straight to the wx_api_url
 * resource. getWxUserInfo needs the access token and openid that the OAuth call returns, so
 * getWxOauth2 must complete first.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.bean.WithdrawRequestBean;
import com.ixvovel.mobile.main.user.contract.UserCashIncomeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.BaseApplication;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class CashIncomeModel implements UserCashIncomeContract.Model {
    @Override
    public Observable<ResponseBody> getUserInfo() {
        // Calls memberInfo with no id, unlike the one-argument form that PersonalDetailsModel uses
        // for a given user.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.memberInfo()).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getMenberInfo1() {
        // Reads both the token and the account from CacheConfig at call time.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onMenberInfo1(CacheConfig.getInst().getAccount())).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> withdraw(WithdrawRequestBean withdrawRequestBean) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.withdraw(withdrawRequestBean)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getWxOauth2(String appid, String secret, String code, String grant_type) {
        // The query is concatenated without URL encoding; for example, code C and grant_type G end
        // the URL with &code=C&grant_type=G.
        return wx("sns/oauth2/access_token?appid=" + appid + "&secret=" + secret + "&code=" + code + "&grant_type=" + grant_type);
    }

    @Override
    public Observable<ResponseBody> getWxUserInfo(String accessToken, String openid) {
        // Both values go into the query raw, so an access token containing & or = would split the
        // parameters.
        return wx("sns/userinfo?access_token=" + accessToken + "&openid=" + openid);
    }

    @Override
    public Observable<ResponseBody> withdrawCode(String code) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.withdrawCode(code)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    private Observable<ResponseBody> wx(String path) {
        // Same as in BindModel: the wx_api_url resource plus path, fetched with
        // downloadNetworkFile and no app token. The resource must end with a slash.
        return Api.getDefault().downloadNetworkFile(BaseApplication.getAppContext().getString(R.string.wx_api_url) + path).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
