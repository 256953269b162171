/*
 * Sends a password change: HttpParms.editPassword builds the parameters from an
 * EditPwdRequestBean, and the request goes out with the CacheConfig token read at call time.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.bean.EditPwdRequestBean;
import com.ixvovel.mobile.main.user.contract.ResetPwdContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class ResetPwdModel implements ResetPwdContract.Model {
    @Override
    public Observable<ResponseBody> editPassword(EditPwdRequestBean bean) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.editPassword(bean)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
