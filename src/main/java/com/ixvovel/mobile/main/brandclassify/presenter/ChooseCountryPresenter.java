/*
 * Requests the area list for a parent id from the model and passes the returned list to the view's
 * setAreaList. The no-data, error and no-data-code callbacks are empty, so the view hears nothing
 * in those cases.
 */
package com.ixvovel.mobile.main.brandclassify.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandclassify.contract.ChooseCountryContract;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChooseCountryPresenter extends ChooseCountryContract.Presenter {

	@Override
	public void getCountryList(String pid) {
		mModel.getAreaList(pid)
				.subscribe(new RxSubscriber<List<AreaBean>>(mContext, false,
						new TypeToken<ArrayList<AreaBean>>() {
						}.getType(),
						false) {
					@Override
					protected void _onNext(List<AreaBean> areaBeen) {
						mView.setAreaList(areaBeen);
					}

					@Override
					protected void _onNextNoData() {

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
