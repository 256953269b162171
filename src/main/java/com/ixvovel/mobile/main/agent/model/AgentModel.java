/*
 * Builds each agent screen request by passing the cached token and a parameter map from HttpParms
 * to the shared Api client, then returns the observable for the presenter to subscribe to. The
 * four methods differ only in the map they send. Each result runs through a map step that returns
 * the body unchanged and then through the io_main transformer from RxSchedulers.
 */
package com.ixvovel.mobile.main.agent.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.agent.contract.AgentContact;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class AgentModel implements AgentContact.Model {
    @Override
    public Observable<ResponseBody> getAgentInfo(String account_id) {
        // The token is read from CacheConfig on every call, so a token stored there after an
        // earlier request is used by the next one.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brokerInfo(account_id))
                .map(new Func1<ResponseBody,ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getAgentTask(String type,String start,String limit) {

        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),HttpParms.brokerTask(type,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandCircleList(BrandCircleRequestBean brandCircleRequestBean) {
        // The whole request bean is turned into parameters by HttpParms, while the other methods
        // pass single strings.
        Map<String,String> map =HttpParms.brandArticleList(brandCircleRequestBean);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),map)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getUserInfo() {
        // The cached account is passed for both arguments of HttpParms.userInfo, so no caller
        // input chooses which user is asked for.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),
                HttpParms.userInfo(CacheConfig.getInst().getAccount(),
                        CacheConfig.getInst().getAccount()))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
