/*
 * Fetches the followed-brand list: HttpParms turns the request object into parameters, which are
 * sent with the CacheConfig token.
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.http.request.FollowBrandRequest;
import com.ixvovel.mobile.main.user.contract.BrandFollowContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;

public class BrandFollowModel implements BrandFollowContract.Model {
    @Override
    public Observable<ResponseBody> onMyFollowdBrand(FollowBrandRequest request) {
        // The token is read when this method runs, so a token change made before subscription is
        // not picked up.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.onFollowBrandList(request)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
