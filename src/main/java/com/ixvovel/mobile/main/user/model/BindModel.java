/*
 * Supplies the network calls for binding: two requests built by HttpParms and sent with the
 * CacheConfig token, and one WeChat OAuth call sent straight to the wx_api_url string resource.
 * Each call returns the raw ResponseBody Observable after the io_main transformer.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.BindContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.BaseApplication;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class BindModel implements BindContract.Model {
    @Override
    public Observable<ResponseBody> getWxOauth2(String appid, String secret, String code, String grant_type) {
        // Builds the query by plain concatenation; for example, appid A, code C and grant_type G
        // give sns/oauth2/access_token?appid=A&secret=…&code=C&grant_type=G. Values are not
        // URL-encoded, so they must already be URL-safe.
        return wx("sns/oauth2/access_token?appid=" + appid + "&secret=" + secret + "&code=" + code + "&grant_type=" + grant_type);
    }

    @Override
    public Observable<ResponseBody> ShowSecurity(String account_no) {
        // The token is read from CacheConfig when this method runs, not when the Observable is
        // subscribed.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.Showsecurity(account_no)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> Security(String account_no, String province, String type) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.Security(account_no, province, type)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    private Observable<ResponseBody> wx(String path) {
        // Appends path to the wx_api_url resource and fetches it with downloadNetworkFile, without
        // the app token. The resource must end with a slash, because path does not start with one.
        return Api.getDefault().downloadNetworkFile(BaseApplication.getAppContext().getString(R.string.wx_api_url) + path).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
