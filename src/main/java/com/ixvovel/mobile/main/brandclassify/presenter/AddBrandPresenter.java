/*
 * Forwards the nine brand fields to the model's addBrand call and subscribes to the response. Only
 * the no-data success callback does anything: it tells the view the brand was added. The body,
 * error and no-data-code callbacks are left empty.
 */
package com.ixvovel.mobile.main.brandclassify.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandclassify.contract.AddBrandContract;

import okhttp3.ResponseBody;

public class AddBrandPresenter extends AddBrandContract.Presenter {
	@Override
	public void addBrand(String account_id, String brand_name, String brandclass_id, String brandclass, String country,
			String intro, String username, String logo, String englishname) {
		mModel.addBrand(account_id, brand_name, brandclass_id,
				brandclass, country, intro, username, logo, englishname)
				.subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
					@Override
					protected void _onNext(ResponseBody responseBody) {

					}

					@Override
					protected void _onNextNoData() {
						// The view is notified only on this path, so a response that carries a
						// body never reaches addBrandOK.
						mView.addBrandOK();
					}

					@Override
					protected void _onError(String msg) {

					}

					@Override
					protected void _NoData(int code) {

					}
				});
	}
}
