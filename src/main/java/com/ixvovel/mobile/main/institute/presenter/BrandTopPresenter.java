/*
 * Runs the brand ranking and category requests from the model and routes the results to the view.
 * Each subscription uses an RxSubscriber with a Gson TypeToken, so the raw body is parsed into a
 * list before it reaches the callbacks. Only the ranking request reports errors and empty states
 * to the view.
 */
package com.ixvovel.mobile.main.institute.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.institute.bean.BrandTopTen;
import com.ixvovel.mobile.main.institute.contract.BrandTopContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BrandTopPresenter extends BrandTopContract.Presenter {


    @Override
    public void getBrandTopList(String account_id, String city_id, String country_id, String brandclass_id, String type, String series_id) {
        // The TypeToken carries the generic list type at runtime, which a plain class literal
        // cannot express.
        mModel.getBrandTopList(account_id, city_id, country_id, brandclass_id, type, series_id).subscribe(new RxSubscriber<List<BrandTopTen>>(mContext, false, new TypeToken<List<BrandTopTen>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandTopTen> brandTopTens) {
                mView.setBrandTopList(brandTopTens);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                mView.setError();
            }

            @Override
            protected void _NoData(int code) {
                // Code 902 shows the empty state; 903 and any other code are ignored, and the view
                // stays as it was.
                switch (code) {
                    case 902:
                        mView.setNoData();
                        break;
                    case 903:
                        break;
                }
            }
        });
    }

    /*
    *  获取二级分类
    * */
    @Override
    public void getBrandClassifyList(String pid) {
        // Errors and empty responses for categories are dropped silently, so the view keeps any
        // category list it already has.
        mModel.getBrandClassifyList(pid).subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext, false, new TypeToken<ArrayList<BrandClassifyItemBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandClassifyItemBean> brandClassifyItemBeen) {
                mView.setBrandClassifyList(brandClassifyItemBeen);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });

    }
}
