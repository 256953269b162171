/*
 * Requests the online music list by passing the cached token and the parameters built from the
 * four arguments to the shared Api, and returns the unparsed response for the presenter to decode.
 */
package com.ixvovel.mobile.video.music;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class MusicModel implements MusicContract.Model {

    @Override
    public Observable<ResponseBody> getMusicList(String keyword, String author, String start, String limit) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.Mp3List(keyword,author,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                })
                .compose(RxSchedulers.<ResponseBody>io_main());
    }
}
