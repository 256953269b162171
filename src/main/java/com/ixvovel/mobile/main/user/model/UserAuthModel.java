/*
 * Submits the user's authentication request: HttpParms.userAuth turns the UserAuthRequestBean into
 * a string map, the shared Api client sends it with the token cached in CacheConfig, and the body
 * comes back unchanged for the subscriber to parse.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.bean.UserAuthRequestBean;
import com.ixvovel.mobile.main.user.contract.UserAuthContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserAuthModel implements UserAuthContract.Model {
    @Override
    public Observable<ResponseBody> auth(UserAuthRequestBean mRequestBean) {
        // The whole bean goes to the factory, so which of its fields are sent is decided in
        // HttpParms.userAuth, not here.
        Map<String,String> param = HttpParms.userAuth(mRequestBean);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
