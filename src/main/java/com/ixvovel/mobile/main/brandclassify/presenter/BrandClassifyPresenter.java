/*
 * Loads brand categories for a given id and pushes the results into the view. getBrandClassifyList
 * hands the category list straight to the view and reports errors through setError.
 * getBrandClassifyDetailList shows the loading indicator first, then drops categories that have no
 * brands before handing the list over. It hides the loading indicator again on the data, error and
 * no-data-code paths.
 */
package com.ixvovel.mobile.main.brandclassify.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.main.brandclassify.contract.BrandClassifyContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 品味定制列表
 */

public class BrandClassifyPresenter extends BrandClassifyContract.Presenter {

	@Override
	public void getBrandClassifyList(String BrandClassifyID) {//获取品味定制列表
		// The TypeToken gives RxSubscriber the runtime element type, ArrayList of
		// BrandClassifyItemBean, which erasure would otherwise lose.
		mModel.getBrandClassifyList(BrandClassifyID)
				.subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext, false,
						new TypeToken<ArrayList<BrandClassifyItemBean>>() {
						}.getType(),
						false) {
					@Override
					protected void _onNext(List<BrandClassifyItemBean> brandClassifyItemBeen) {
						mView.setBrandClassifyList(brandClassifyItemBeen);
					}

					@Override
					protected void _onNextNoData() {

					}

					@Override
					protected void _onError(String msg) {
						mView.setError();

					}

					@Override
					protected void _NoData(int code) {

					}
				});
	}

	@Override
	public void getBrandClassifyDetailList(String BrandClassifyID) {//获取品味定制详细列表
		// This is paired with the hideLoading calls in _onNext, _onError and _NoData below.
		mView.showLoading();
		mModel.getBrandListByClass(BrandClassifyID).subscribe(new
				RxSubscriber<List<BrandClassifyItemDetailBean>>(mContext, false, new TypeToken<ArrayList<BrandClassifyItemDetailBean>>() {
				}.getType(), false) {
					@Override
					protected void _onNext(List<BrandClassifyItemDetailBean> brandClassifyItemDetailBeen) {
						// The loop removes categories whose brand list is empty, editing the
						// received list in place. After each removal i is stepped back so the
						// element that shifted into slot i is checked too. For sizes [0,0,3], i=0
						// removes, giving [0,3] with i back to 0. It removes again, giving [3],
						// and the 3 stays.
						for (int i = 0; i < brandClassifyItemDetailBeen.size(); i++) {
							if (brandClassifyItemDetailBeen.get(i).getBrand().size() == 0) {
								brandClassifyItemDetailBeen.remove(i);
								i--;
							}
						}

						LogUtil.showLog("msg----brandL" + brandClassifyItemDetailBeen.toString());
						mView.setBrandClassifyDetailList(brandClassifyItemDetailBeen);
						mView.hideLoading();
					}

					@Override
					protected void _onNextNoData() {

					}

					@Override
					protected void _onError(String msg) {
						mView.hideLoading();

					}

					@Override
					protected void _NoData(int code) {
						// The server reported no data for this id, so the view gets a dedicated
						// empty state rather than an empty list.
						mView.setBrandClassNoData();
						mView.hideLoading();
					}
				});
	}

}
