/*
 * Requests the comment message list for account_id. The map is built by
 * HttpParms.getCommentMsgList and the token is read from CacheConfig when the method runs. The
 * body comes back unparsed once RxSchedulers.io_main is composed.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.contract.CircleCommentContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class CircleCommentModel implements CircleCommentContract.Model {
    @Override
    public Observable<ResponseBody> getCommentMsgList(String account_id, String start, String limit) {
        // start and limit stay strings and are not parsed or range-checked here, so any value
        // reaches HttpParms as given.
        return Api.getDefault()
                .getApi(CacheConfig.getInst().getToken(), HttpParms.getCommentMsgList(account_id, start, limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
