/*
 * Backs the password-reset flow: one call requests a verification code and the other submits a
 * ForgetPwdRequestBean. Unlike the token-carrying models, both use the getApi overload that takes
 * no token, and both are composed with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.ForgetPwdContract;
import com.ixvovel.mobile.main.login.bean.ForgetPwdRequestBean;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class ForgetPwdModel implements ForgetPwdContract.Model {

    @Override
    public Observable<ResponseBody> getVerifiCode(String phone, String code, String type) {
        return Api.getDefault().getApi(HttpParms.getVerifiCode(phone, code, type)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> findPassword(ForgetPwdRequestBean bean) {
        return Api.getDefault().getApi(HttpParms.findPassword(bean)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
