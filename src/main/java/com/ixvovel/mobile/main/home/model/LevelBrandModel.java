/*
 * Fetches one page of brands for a level. The cached token, together with the level and page
 * strings, goes to getApi via HttpParms.levelBrand, and the raw body is returned after the io_main
 * transformer.
 */
package com.ixvovel.mobile.main.home.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.home.contract.LevelBrandContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;
import rx.Observable;

public class LevelBrandModel implements LevelBrandContract.Model {
    @Override
    public Observable<ResponseBody> getLevelBrandList(String level, String page) {
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.levelBrand(level, page)).compose(RxSchedulers.<ResponseBody>io_main());
    }
}
