/*
 * Fetches a brand's notices, using a BrandGallery object as the request, the same type the gallery
 * call uses. HttpParms.onBrandNotice turns it into parameters, and the call goes through
 * Api.getDefault().getApi with the token. The body is returned unparsed.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.ixvovel.contract.BrandNoticeContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Pages through a brand's notices.
 */
public class BrandNoticeModel implements BrandNoticeContract.Model {
    @Override
    public Observable<ResponseBody> getBrandNotice(BrandGallery brandGallery) {
        // The token is read from CacheConfig on every call.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onBrandNotice(brandGallery))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
