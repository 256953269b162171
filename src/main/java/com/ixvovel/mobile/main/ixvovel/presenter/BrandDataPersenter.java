/*
 * Loads brand data for an account, brand and series, parses it as BrandData and passes it through
 * ContentUtils.getBrandData before handing it to the view. Errors and no-data codes are ignored.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandData;
import com.ixvovel.mobile.main.ixvovel.contract.BrandDataContract;
import com.ixvovel.mobile.utils.ContentUtils;

public class BrandDataPersenter extends BrandDataContract.Presenter {
    @Override
    public void getBrandData(String account_id, String brand_id, String series_id) {
        mModel.getBrandData(account_id, brand_id, series_id).subscribe(new RxSubscriber<BrandData>(mContext,true,BrandData.class) {
            @Override
            protected void _onNext(BrandData brandData) {
                // The view receives the result of ContentUtils.getBrandData, not the parsed bean
                // itself.
                mView.setBrandData(ContentUtils.getBrandData(brandData));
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
