/*
 * Requests the user's notices: the request bean becomes a string map, which is sent with the
 * cached token through Api.getDefault().getApi, passed through unchanged and given
 * RxSchedulers.io_main.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.bean.UserNoticeRequestBean;
import com.ixvovel.mobile.main.user.contract.UserNotiContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserNotiModel implements UserNotiContract.Model {
    @Override
    public Observable<ResponseBody> getNotice(UserNoticeRequestBean requestBean) {
        Map<String, String> params = HttpParms.notice(requestBean);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), params)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody) {
                        return responseBody;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
