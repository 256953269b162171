/*
 * Submits an agent application by handing all eleven form values, in the same order, to
 * HttpParms.brokerApply, then sending the resulting map with the cached token through the shared
 * Api client.
 */
package com.ixvovel.mobile.main.agent.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.agent.contract.ApplyAgentContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class ApplyAgentModel implements ApplyAgentContract.Model {


    @Override
    public Observable<ResponseBody> brokerApply(String account_id, String name, String identitycard_type, String identity_number, String lifepic, String phone, String email, String allow_phone, String allow_email, String sex, String region) {
        // Every value is a string, including the allow flags and sex, and none is checked here;
        // the body passes unchanged through map before io_main.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brokerApply(account_id, name, identitycard_type, identity_number, lifepic, phone, email, allow_phone, allow_email, sex, region))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
