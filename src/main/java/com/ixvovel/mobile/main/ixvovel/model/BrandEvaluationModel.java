/*
 * Requests a page of brand articles through HttpParms.brandArticleListByBrand and returns the raw
 * response through the io_main transformer, with no parsing or caching here.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandEvaluationContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Model for brand articles, built on the same list request that IxvoVelModel1 uses.
 */
public class BrandEvaluationModel implements BrandEvaluationContract.Model {
    @Override
    public Observable<ResponseBody> getBrandArticle(String type, String account_id, String brand_id, String article, String isall, String start, String limit, String s, String series, String brandclass_id) {
        // The three nulls fill the sixth to eighth slots of brandArticleListByBrand, which this
        // method never sets; the String parameter s goes into the eleventh slot, the one
        // IxvoVelModel1 names isabroad.
        return Api.getDefault()
                .getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleListByBrand( type, account_id,  brand_id, article, isall, null, null, null, start, limit, s, series, brandclass_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        // Here s is the ResponseBody parameter of call, which shadows the method's
                        // String s, so the body is returned as is.
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
