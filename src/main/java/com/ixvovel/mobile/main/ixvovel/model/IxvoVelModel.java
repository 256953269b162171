/*
 * Serves the brand home page with six independent requests: the article list, the gallery, brand
 * info, a guide application, and adding or removing a dislike of the brand. Each builds its
 * parameters with HttpParms and goes through Api.getDefault().getApi with the token read from
 * CacheConfig at call time. Each body passes through an identity map and is composed with
 * RxSchedulers.io_main. No state is shared between the calls, and the model imposes no order on
 * them.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.BrandArticleRequest;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.ixvovel.contract.IxvoVelContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Model behind the brand home page (v1).
 */
public class IxvoVelModel implements IxvoVelContract.Model {
    @Override
    public Observable<ResponseBody> getBrandArticle(BrandArticleRequest request) {
        // HttpParms.brandArticleListByBrand builds the parameters from the whole
        // BrandArticleRequest.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleListByBrand(request))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getBrandGallery(BrandGallery brandGallery) {
        // Same call as BrandGrallyModel.getBrandGallery.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onBrandGallery(brandGallery))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getIxvoVelInfo(String brandid) {
        // The only method here that reads the account itself. It takes CacheConfig's account
        // instead of a parameter, so the info is fetched for whichever account is cached at call
        // time.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ixvoVelInfo(brandid, CacheConfig.getInst().getAccount()))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> GuideApply(String account_id) {
        // Needs only the account id.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.GuideApply(account_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> dislikeBrandAdd(String brandid, String accountid) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.dislikeBrandAdd(brandid, accountid))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> delDislikeBrand(String id) {
        // Takes a single id, unlike dislikeBrandAdd's brand and account pair. Nothing here derives
        // this id from those two, so the caller supplies it.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.delDislikeBrand(id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
