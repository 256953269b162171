/*
 * Loads the user's brand view for one brand class: HttpParms.myBrandView builds the map from
 * brandclass_id, the shared Api client sends it with the token cached in CacheConfig, and the raw
 * body is returned through RxSchedulers.io_main().
 */
package com.ixvovel.mobile.main.user.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.user.contract.UserBrandViewContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserBrandViewModel implements UserBrandViewContract.Model {
    @Override
    public Observable<ResponseBody> getMyBrandView(String brandclass_id) {
        // brandclass_id is the only input besides the token; it is not validated here.
        Map<String,String> param = HttpParms.myBrandView(brandclass_id);
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(),param)
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody result) {
                        return result;
                    }
                }).compose(RxSchedulers.<ResponseBody>io_main());

    }
}
