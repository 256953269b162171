/*
 * Requests home-tab articles by passing a BrandCircleRequestBean to HttpParms.brandArticleList,
 * sending the result through getApi with the token cached at call time, and composing
 * RxSchedulers.io_main(). It builds the same request as HomeMasterModel.getHomeMaster.
 */
package com.ixvovel.mobile.main.home.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.home.contract.HomeTabContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

public class HomeTabModel implements HomeTabContract.Model {
    @Override
    public Observable<ResponseBody> getHomeArticle(BrandCircleRequestBean bean) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.brandArticleList(bean)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
