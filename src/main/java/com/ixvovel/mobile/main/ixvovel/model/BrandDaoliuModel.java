/*
 * Sends one expert application for a brand. applyExpert forwards all thirteen string fields, in
 * the order received, to HttpParms.applyExpert and passes the map with the cached token to
 * Api.getDefault().getApi. It returns the Observable after the RxSchedulers.io_main transformer.
 */
package com.ixvovel.mobile.main.ixvovel.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.ixvovel.contract.BrandDaoliuContract;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandDaoliuModel implements BrandDaoliuContract.Model{
    @Override
    public Observable<ResponseBody> applyExpert(String account_id, String brand_id, String name, String phone, String lifepic, String certificates, String certificatesnumber, String sex, String allowcontact, String email, String allowemail, String region, String channel) {
        // Arguments must line up with HttpParms.applyExpert position by position, and because
        // every one is a String the compiler cannot catch a swap.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.applyExpert(account_id,brand_id,name,phone,lifepic,certificates,certificatesnumber,sex,allowcontact,email,allowemail,region,channel))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody s) {
                        return s;
                    }
                }).compose(RxSchedulers.io_main());    }
}
