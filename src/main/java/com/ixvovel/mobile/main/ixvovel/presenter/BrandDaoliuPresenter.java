/*
 * Submits an expert application with thirteen string fields and tells the view through applyExpert
 * when the subscriber reaches _onNextNoData. Errors and no-data codes produce no view call.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.contract.BrandDaoliuContract;

import okhttp3.ResponseBody;

public class BrandDaoliuPresenter extends BrandDaoliuContract.Presenter {
    @Override
    public void applyExpert(String account_id, String brand_id, String name, String phone, String lifepic, String certificates, String certificatesnumber, String sex, String allowcontact, String email, String allowemail, String region, String channel) {
        // Unlike the two-argument form used elsewhere, this constructor also takes true before the
        // class. All fields go to the model by position, so their order must match applyExpert on
        // the model.
        mModel.applyExpert(account_id, brand_id, name, phone, lifepic, certificates, certificatesnumber, sex, allowcontact, email, allowemail, region, channel).subscribe(new RxSubscriber<ResponseBody>(mContext,true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.applyExpert();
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
