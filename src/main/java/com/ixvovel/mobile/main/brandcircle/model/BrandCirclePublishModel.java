/*
 * Sends the two requests of the publishing screen: posting a new brand article and fetching member
 * users. Both go through an HttpParms map, the cached CacheConfig token and the shared Api client.
 * The body is passed on unchanged once RxSchedulers.io_main is composed.
 */
package com.ixvovel.mobile.main.brandcircle.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleAddRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCirclePublishContract;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandCirclePublishModel implements BrandCirclePublishContract.Model {
    @Override
    public Observable<ResponseBody> publish(BrandCircleAddRequestBean data) {
        // The whole parameter map built from the bean is logged under the tag "TAG" with the
        // prefix publish before the request goes out.
        Map<String, String> map = HttpParms.brandArticleAdd(data);
        LogUtil.showLog("TAG", "publish--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getMemberUser(UserFriendRequestBean data) {
        // Uses UserFriendRequestBean from the user package, so changes to that bean affect this
        // request as well.
        Map<String, String> map = HttpParms.getMemberUser(data);
        LogUtil.showLog("TAG", "publish--->" + map.toString());
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), map).map(new Func1<ResponseBody, ResponseBody>() {
            @Override
            public ResponseBody call(ResponseBody responseBody) {
                return responseBody;
            }
        }).compose(RxSchedulers.<ResponseBody>io_main());
    }

}
