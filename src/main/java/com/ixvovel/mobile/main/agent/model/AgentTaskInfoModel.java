/*
 * Builds the three broker task requests: task detail, join and cancel. Each method asks HttpParms
 * for the request parameters, sends them through the shared default Api together with the token
 * cached in CacheConfig, and returns an Observable of the raw ResponseBody composed with
 * RxSchedulers.io_main(). Parsing the body is left to whoever subscribes.
 */
package com.ixvovel.mobile.main.agent.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.agent.contract.AgentTaskInfoContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class AgentTaskInfoModel implements AgentTaskInfoContract.Model {
    @Override
    public Observable<ResponseBody> getTaskInfo(String account_id, String active_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brokerTaskInfo(account_id,active_id))
                .map(new Func1<ResponseBody,ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brokerTaskJoin(String active_id, String account_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brokerTaskJoin(active_id,account_id))
                .map(new Func1<ResponseBody,ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brokerTaskCancle(String active_id, String account_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brokerTaskCancel(active_id,account_id))
                .map(new Func1<ResponseBody,ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
