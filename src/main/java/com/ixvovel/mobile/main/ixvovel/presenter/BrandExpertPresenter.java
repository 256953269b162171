/*
 * Loads experts filtered by region, type and sex, and loads area lists for region selection. The
 * expert list reports data, errors and code 902 to the view separately. The area list forwards
 * only successful results, together with the caller's path value.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.ixvovel.contract.BrandExpertContract;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BrandExpertPresenter extends BrandExpertContract.Presenter{
    @Override
    public void getExpestList(String account_id, String brand_id, String country_id, String city_id, String provice_id, String type, String sex, String start, String limit) {
        // The TypeToken here is List<BrandExpert>, not ArrayList, and the constructor flag is true
        // where getAreaList passes false.
        mModel.getExpestList(account_id, brand_id, country_id, city_id, provice_id, type, sex, start, limit).subscribe(new RxSubscriber<List<BrandExpert>>(mContext,true,new TypeToken<List<BrandExpert>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandExpert> brandExperts) {
                mView.setExpertData(brandExperts);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                mView.setError();
            }

            @Override
            protected void _NoData(int responseCode) {
                // Only code 902 triggers setExpertNoData, and other codes are ignored.
                if(responseCode == 902){
                    mView.setExpertNoData();
                }
            }
        });
    }

    @Override
    public void getAreaList(final int path, String pid) {
        mModel.getAreaList(pid).subscribe(new RxSubscriber<List<AreaBean>>(mContext, false, new TypeToken<List<AreaBean>>() {}.getType(), false) {
            @Override
            protected void _onNext(List<AreaBean> list) {
                mView.setAreaList(path, list);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }
}
