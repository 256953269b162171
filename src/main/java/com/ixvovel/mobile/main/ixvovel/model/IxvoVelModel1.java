/*
 * Gathers brand requests behind IxvoVelContract1.Model: brand info, article lists, follow and
 * collect actions, dislikes, questions, area activities, experts, guides and guide applications.
 * Each of the thirteen methods builds a map through an HttpParms helper and passes it, with the
 * token read from CacheConfig at call time, to Api.getDefault().getApi. Each returns that
 * Observable with an identity map and the RxSchedulers.io_main transformer. Several requests
 * repeat ones in other models here, such as the area-activity pair and the expert list, so
 * changing one of those builders affects them together. No fields are kept.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.IxvoVelContract1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class IxvoVelModel1 implements IxvoVelContract1.Model {
    @Override
    public Observable<ResponseBody> getIxvoVelInfo(String brandid) {
        // Unlike the other calls, the account id is not a parameter: it is read from
        // CacheConfig.getAccount at call time and placed after brandid. A call made before the
        // account is cached sends whatever getAccount returns then.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ixvoVelInfo(brandid,CacheConfig.getInst().getAccount()))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<ResponseBody> getBrandArticle(String type, String account_id, String brand_id, String article, String isall, String start, String limit, String isabroad, String series, String brandclass_id) {
        // This is the same request as BrandEvaluationModel.getBrandArticle. Slots six to eight are
        // always null here, and isabroad takes the eleventh slot, between limit and series. For
        // example, start "0" and limit "10" go into the ninth and tenth slots as those two
        // strings.
        return Api.getDefault()
                .getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleListByBrand( type, account_id,  brand_id, article, isall, null, null, null, start, limit, isabroad, series, brandclass_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> cancleFollowBrand(String accountid, String brandid) {
        // The arguments are reordered: the method receives accountid first, while
        // HttpParms.cancleFollowBrand is called with brandid first.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.cancleFollowBrand(brandid,accountid))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> dislikeBrandAdd(String brandid, String accountid) {
        // dislikeBrandAdd already receives brandid first and forwards both ids in that order.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.dislikeBrandAdd(brandid,accountid))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandQuestionList(String brand_id, String account_id, String colnum, String start, String limit) {
        // colnum is forwarded between account_id and start, and the paging fields follow
        // unchanged.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandQuestionList(brand_id, account_id,colnum, start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> getbrandAreaActiveList(String account_id, String brand_id, String start, String limit) {
        // Identical to AreaActModel.getbrandAreaActiveList: both go through
        // HttpParms.brandAreaActiveList with the same argument order.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandAreaActiveList(account_id,brand_id,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandAreaActiveError(String account_id, String brandareaactive_id, String content) {
        // This is the same request as AreaActModel.brandAreaActiveError, with the same three
        // fields in the same order.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandAreaActiveError(account_id,brandareaactive_id,content))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandExpertList(String account_id, String brand_id, String country_id, String city_id, String provice_id, String type, String sex, String start, String limit) {
        // Uses the same builder and order as BrandExpertModel.getExpestList, exposed here under
        // the contract's name brandExpertList.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getExpertByBrand(account_id,brand_id,country_id,city_id,provice_id,type,sex,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> delDislikeBrand(String id) {
        // Only id is sent besides the token; no brand or account id is attached, unlike
        // dislikeBrandAdd.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.delDislikeBrand(id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> addCollectBrand(String account_id, String brand_id) {
        // addCollectBrand and cancleCollectBrand take the same account_id and brand_id pair and
        // differ only in the builder, brandCollect versus cancleBrandCollect.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandCollect(account_id,brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> cancleCollectBrand(String account_id, String brand_id) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.cancleBrandCollect(account_id,brand_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> brandGuide(String account_id, String brand_id, String type, String putaccount_id, String brandarticle_id, String id) {
        // Six ids go to HttpParms.brandGuide in the order received: account_id, brand_id, type,
        // putaccount_id, brandarticle_id, then id.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandGuide(account_id,brand_id,type,putaccount_id,brandarticle_id,id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> GuideApply(String accout_id) {
        // accout_id is the only field sent besides the token.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.GuideApply(accout_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());
    }
}
