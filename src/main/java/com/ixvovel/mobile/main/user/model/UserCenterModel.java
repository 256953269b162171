/*
 * Backs the user-centre screen with two live requests: getUserInfo unpacks account_id and
 * myaccount_id from a UserCenterReqeust and sends them through HttpParms.userInfo, the same
 * factory PersonalModel.getUserInfo uses, and getInviteUser sends HttpParms.onInviteUser. Both
 * pass the CacheConfig token to Api.getDefault().getApi and return the raw ResponseBody through
 * RxSchedulers.io_main().
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.UserCenterReqeust;
import com.ixvovel.mobile.main.user.contract.UserCenterContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserCenterModel implements UserCenterContract.Model {
    @Override
    public Observable<ResponseBody> getUserInfo(UserCenterReqeust requestBean) {
        // requestBean must be non-null: its getters run before any request is built, so a null
        // argument throws right here rather than through the observable.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.userInfo(requestBean.getAccount_id(),requestBean.getMyaccount_id()))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
        return null;
    }

    @Override
    public Observable<ResponseBody> getInviteUser(String myaccount) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onInviteUser(myaccount))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
