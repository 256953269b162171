/*
 * Model for the registration contract, built on the same request path as the other models but
 * calling the getApi overload that takes no token, since these requests come before login.
 * getVerifiCode and getRegView turn their arguments into a parameter map, pass the body through
 * unchanged and apply io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.login.contract.RegisterContract;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<ResponseBody> register(RegisterBean registerBean) {
        return null;
    }

    @Override
    public Observable<ResponseBody> getVerifiCode(String id, String account, String type) {
        // The id, account and type strings are forwarded to HttpParms.getVerifiCode in that order.
        return Api.getDefault().getApi(HttpParms.getVerifiCode(id, account, type)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getRegView(String account, String type, String code) {
        // The code argument is the value the user entered, sent together with account and type.
        return Api.getDefault().getApi(HttpParms.setRegView(account, type, code)).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.io_main());
    }

}
