/*
 * Fetches the area list and passes the parsed BrandTopTenArea to the view; parsing uses the class
 * literal because the result is a single object.
 */
package com.ixvovel.mobile.main.institute.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.institute.bean.BrandTopTenArea;
import com.ixvovel.mobile.main.institute.contract.BrandTopTenAreaContract;

public class BrandTopTenAreaPresenter extends BrandTopTenAreaContract.Presenter {
    @Override
    public void getAreaList() {
        mModel.getAreaList().subscribe(new RxSubscriber<BrandTopTenArea>(mContext, BrandTopTenArea.class) {
            @Override
            protected void _onNext(BrandTopTenArea brandTopTenArea) {
                mView.setAreaList(brandTopTenArea);
            }

            // The empty, error and no-data callbacks all do nothing, so the view only changes on
            // success.
            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        })
        ;
    }
}
