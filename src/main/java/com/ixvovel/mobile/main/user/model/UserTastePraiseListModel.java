/*
 * Fetches a taste-praise list: the data string goes to HttpParms.tastePraiseList, and the request
 * is sent with the CacheConfig token and composed with io_main.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.UserTastePraiseListContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class UserTastePraiseListModel implements UserTastePraiseListContract.Model {
    @Override
    public Observable<ResponseBody> getTastePraiseList(String data) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.tastePraiseList(data)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
