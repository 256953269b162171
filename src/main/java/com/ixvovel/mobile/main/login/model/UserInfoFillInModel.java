/*
 * Submits a RegisterBean for registration through the getApi overload that takes no token, and
 * composes the Observable with RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.UserInfoFillInContract;
import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class UserInfoFillInModel implements UserInfoFillInContract.Model {

    @Override
    public Observable<ResponseBody> register(RegisterBean bean) {
        return Api.getDefault().getApi(HttpParms.register(bean)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
