/*
 * Wraps the personal-page server calls: user info, praising users, following, remarks, black list,
 * brand-article praise and share, disliking brands, guide logging, H5 share reporting, invitations
 * and a user's articles. Every method follows one shape: an HttpParms factory builds the parameter
 * map, Api.getDefault().getApi sends it together with the token read from CacheConfig when the
 * method runs, an identity map passes the ResponseBody through, and RxSchedulers.io_main() is
 * composed on. No state is kept between calls, so the methods may be called in any order, and
 * reading the response body is left to the subscriber.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.PersonalContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class PersonalModel implements PersonalContract.Model {
    @Override
    public Observable<ResponseBody> getUserInfo(String accountId, String myAccountId) {
        // The token handed to getApi is the value cached at the moment this method is called, not
        // when the observable is later subscribed.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.userInfo(accountId,myAccountId))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> userPraise(String accountId, String myAccountId) {
        // userPraise and cancleUserPraise take the same two account ids and differ only in which
        // HttpParms factory builds the map.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.userPraise(accountId,myAccountId))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> cancleUserPraise(String accountId, String myAccountId) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.cancleUserPraise(accountId,myAccountId))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> followFriend(String followid) {
        // followFriend and cancleFollowFriend pass the same followid to HttpParms.followFriend and
        // HttpParms.cancleFriend respectively.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.followFriend(followid))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> cancleFollowFriend(String followid) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.cancleFriend(followid))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> editRemarks(String accountId, String followaccountId, String remarks) {
        // The three strings reach editRemarks in the declared order; swapping accountId and
        // followaccountId at the call site would send the remark for the wrong pair.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.editRemarks(accountId,followaccountId,remarks))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> addBlack(String friendid) {
        // The map is kept in a local so it can be logged before sending; addBlack,
        // setBrandCirclePraise, setBrandCircleShare and setDislikeBrandAdd all log under the same
        // tag and prefix.
        Map<String,String> param = HttpParms.dislikeFriendAdd(friendid);
        LogUtil.showLog("TAG", "BrandCircleModel--->"+param.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> delBlack(String friendid) {
        // Uses HttpParms.delMyDislikeUser, the same factory UserDislikeModel.delMyDislikeUser
        // uses, so both methods send the same parameters for the same id.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.delMyDislikeUser(friendid))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setBrandCirclePraise(String id, String type,String longitude,String latitude) {
        Map<String,String> param = HttpParms.brandArticlePraise(id,type,longitude,latitude);
        LogUtil.showLog("TAG", "BrandCircleModel--->"+param.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setBrandCircleShare(String brandarticle_id, int platform,String longitude,String latitude) {
        // platform is the only int argument in this class; it goes to brandArticleShare as is,
        // alongside three strings.
        Map<String,String> param = HttpParms.brandArticleShare(brandarticle_id,platform,longitude,latitude);
        LogUtil.showLog("TAG", "BrandCircleModel--->"+param.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> setDislikeBrandAdd(String brand_id) {
        // The account is not a parameter here: it is read from CacheConfig, the same store that
        // supplies the token.
        Map<String,String> param = HttpParms.dislikeBrandAdd(brand_id, CacheConfig.getInst().getAccount());
        LogUtil.showLog("TAG", "BrandCircleModel--->"+param.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> GuideLog(String account_id, String myaccount_id, String brand_id, String type, String url) {
        // All five strings are forwarded in declared order to HttpParms.GuideLog with no check on
        // null or empty values.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.GuideLog(account_id, myaccount_id, brand_id, type, url))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.ShareH5Success(account_id, brandarticle_id, id, longitude, latitude))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getInviteUser(String myaccount) {
        // Same request as UserCenterModel.getInviteUser: both send HttpParms.onInviteUser for the
        // given account.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onInviteUser(myaccount))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getUserArticle(String account_id,String myaccount_id, String brand_id, String brandclass_id, String series, String start, String limit) {
        // Seven strings, start and limit among them, are forwarded unchanged to
        // HttpParms.myArticle; no range check on start or limit happens here.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.myArticle(account_id,myaccount_id,brand_id,brandclass_id,series,start,limit))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
