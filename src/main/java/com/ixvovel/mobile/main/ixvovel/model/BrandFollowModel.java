/*
 * Sends a brand's follow, tag-list and add-tags requests, each from a whole request object that
 * HttpParms turns into parameters. Every call goes through Api.getDefault().getApi with the token
 * read from CacheConfig at call time. The body passes through an identity map and is composed with
 * RxSchedulers.io_main, so callers get the raw response.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.BrandAddTagsReqeust;
import com.ixvovel.mobile.http.request.BrandFollowRequest;
import com.ixvovel.mobile.http.request.BrandTagsRequest;
import com.ixvovel.mobile.main.ixvovel.contract.BrandFollowContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Follows a brand's series and adds its tags.
 */
public class BrandFollowModel implements BrandFollowContract.Model {
    @Override
    public Observable<ResponseBody> followBrand(BrandFollowRequest request) {
        // This method does not check the request and goes straight to HttpParms.followBrand.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.followBrand(request))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getTags(BrandTagsRequest request) {
        // Uses the HttpParms.getBrandTags overload that takes a BrandTagsRequest, while
        // BrandTagModel calls one that takes a brand id string.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrandTags(request))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> addTags(BrandAddTagsReqeust request) {
        // Likewise calls the HttpParms.brandAddTags overload for a BrandAddTagsReqeust, not the
        // three-string one that BrandTagModel uses.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandAddTags(request))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
