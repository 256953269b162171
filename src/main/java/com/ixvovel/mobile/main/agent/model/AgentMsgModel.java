/*
 * Sends the two agent message requests, a paged notice list for an account and a join on one
 * notice. Each request goes through the shared Api client with the cached token and HttpParms
 * parameters. Each result passes through an identity map and the io_main transformer before the
 * presenter subscribes.
 */
package com.ixvovel.mobile.main.agent.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.agent.contract.AgentMsgContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class AgentMsgModel implements AgentMsgContract.Model {
    @Override
    public Observable<ResponseBody> getMsgList(String account_id,String start,String limit) {
        // start and limit are passed on untouched as strings, so the paging values are whatever
        // text the caller builds.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brokerNotice(account_id,start,limit))
                .map(new Func1<ResponseBody,ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getBrokerQueryJoin(String brokernotice_id,String type) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brokerQueryJoin(brokernotice_id,type))
                .map(new Func1<ResponseBody,ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
