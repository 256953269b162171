/*
 * Supplies the search screen's requests. Search history for a key, paged keyword search and paged
 * brand lookup each go through getApi with the cached token and io_main. Associative data makes no
 * request at all.
 */
package com.ixvovel.mobile.main.home.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.home.contract.SearchContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

public class SearchModel implements SearchContract.Model {
    @Override
    public Observable<ResponseBody> getSearchHistory(String key) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.searchHistory(key)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getSearch(String keyword, String page) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.search(keyword, page)).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> getAssociativeData() {
        // Observable.empty completes at once without emitting, so a subscriber gets onCompleted
        // and never onNext or onError.
        return Observable.empty();
    }

    @Override
    public Observable<ResponseBody> getBrand(String brandName, String page) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.getBrand(brandName, page)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
