/*
 * Builds a brand-customization list request from the interface, account and brand-class ids plus
 * the cached token, and returns the raw response body as an Observable for the presenter to parse.
 */
package com.ixvovel.mobile.main.brandcustomization.model;

import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.HttpParms;
import com.ixvovel.mobile.main.brandcustomization.contract.BrandDzContact;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.rxbase.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BrandDzModel  implements BrandDzContact.Model{


    @Override
    public Observable<ResponseBody> getBrandDzList(String interface_id,String account_id,String brandclass_id) {
        // The map step returns its input unchanged, so subscribers get the raw ResponseBody; the
        // io_main transformer is applied last, after the request is built.
        return Api.getDefault().getApi(CacheConfig.getInst().getToken(), HttpParms.customization(interface_id,account_id,brandclass_id))
                .map(new Func1<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody call(ResponseBody responseBody)  {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.<ResponseBody>io_main());
    }
}
