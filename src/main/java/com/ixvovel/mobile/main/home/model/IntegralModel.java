/*
 * Builds the two requests behind the integral screen. Each method reads the token from CacheConfig
 * when it is called, sends parameters built by HttpParms through the shared getApi endpoint, and
 * applies the io_main transformer from RxSchedulers. The ResponseBody is handed on undecoded;
 * parsing is left to the subscriber.
 */
package com.ixvovel.mobile.main.home.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.home.contract.IntegralContart;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The influence report comes from FirstInfoData; setShare passes the share type and the account to ShareH5.
 */
public class IntegralModel implements IntegralContart.Model {
    @Override
    public Observable<ResponseBody> getIntrgralData(String userId) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.firstInfoData(userId)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setShare(String shareUrl, String code) {
        // Only the share URL and code go out from here; the last three shareH5 arguments are
        // passed as null.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.shareH5(shareUrl, code, null, null, null)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
