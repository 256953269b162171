/*
 * Supplies the same three calls as IndustyModel under this screen's contract: industy by class id,
 * job by job id, and a profile edit. Each reads the cached token from CacheConfig at call time,
 * builds parameters with HttpParms, calls getApi and composes the result with
 * RxSchedulers.io_main. The two models are separate code, so a change to one model's requests is
 * not picked up by the other.
 */
package com.ixvovel.mobile.main.login.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.login.contract.UserInfoSelectContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class UserInfoSelectModel implements UserInfoSelectContract.Model {

    @Override
    public Observable<ResponseBody> getIndusty(String classId) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getIndusty(classId)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getJob(String jobId) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getJob(jobId)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> editInfo(String type, String value) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.editInfo(type, value)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
