/*
 * Presenter for brand tags and following, in a variant that keeps the tag groups nested as
 * BrandTag2Bean instead of flattening them. getTags clears each group's show flag before handing
 * the list to the view. The add and follow calls behave as in BrandTagPresenter. Both follow calls
 * report to followBrandOk on success and to followBrandFail on code 913.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTagContract1;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

public class BrandTagPresenter1 extends BrandTagContract1.Presenter {
    @Override
    public void getTags(String brand_id) {
        // The groups are parsed through a TypeToken as List<BrandTag2Bean>.
        mModel.getTags(brand_id).subscribe(new RxSubscriber<List<BrandTag2Bean>>(mContext, new TypeToken<List<BrandTag2Bean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandTag2Bean> brandTags) {
                // The show flag is set to false on the parsed beans in place, so every group
                // reaches the view with show false. An empty list passes through unchanged.
                for (int i = 0; i < brandTags.size(); i++) {
                    brandTags.get(i).setShow(false);
                }
                mView.setBrandTags(brandTags);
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

    @Override
    public void addTags(String account_id, String brand_id, String tags) {
        // The tags string is sent unchanged, and success comes only from the no-data callback.
        mModel.addTags(account_id, brand_id, tags).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setAddTags();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void followBrand(String brand_id, String account_id, String series) {
        // This follow subscriber uses the (context, false, class) constructor, while followSeries
        // below uses (context, class).
        mModel.followBrand(brand_id, account_id, series).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.followBrandOk();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                switch (responseCode) {
                    // Only code 913 tells the view the follow failed; other codes are ignored.
                    case 913:
                        mView.followBrandFail();
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    public void followSeries(String brand_id, String series) {
        // No account_id is sent for a series follow, yet the same view callbacks as followBrand
        // are used.
        mModel.followSeries(brand_id, series).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.followBrandOk();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                switch (responseCode) {
                    // Code 913 gives the same failure callback as in followBrand.
                    case 913:
                        mView.followBrandFail();
                        break;
                    default:

                        break;
                }
            }
        });
    }
}
