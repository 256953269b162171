/*
 * Loads brand data for the brand-publishing search screen. Each method asks the inherited model
 * for an observable and subscribes an RxSubscriber whose callbacks forward results to the
 * inherited view. getBrandRecord passes the record object on, and getSearchBrand passes a list of
 * brands. Only the search method reacts to an empty result, by showing a toast.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.PublishSearchBrandBean;
import com.ixvovel.mobile.main.brandcircle.contract.PublishSearchBrandContract;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.List;

public class PublisSearchBrandPresenter extends PublishSearchBrandContract.Presenter {



    @Override
    public void getBrandRecord(String account_id) {
        mModel.getBrandRecord(account_id).subscribe(new RxSubscriber<PublishSearchBrandBean>(mContext,false,PublishSearchBrandBean.class) {
            @Override
            protected void _onNext(PublishSearchBrandBean publishSearchBrandBean) {
                mView.setBrandRecord(publishSearchBrandBean);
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

    @Override
    public void getSearchBrand(String keywords) {

        // The anonymous TypeToken subclass keeps the List<BrandBean> element type at runtime,
        // which the subscriber needs in order to parse a generic list; a plain class literal would
        // lose it.
        mModel.getSearchBrand(keywords).subscribe(new RxSubscriber<List<BrandBean>>(mContext,true,new TypeToken<List<BrandBean>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandBean> brandBeans) {
                mView.setSearchBrand(brandBeans);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {
                // On an empty search result the view receives nothing, and the user sees a long
                // toast instead.
                ToastUtils.show(mContext,"没有找到相关品牌",Toast.LENGTH_LONG);
            }
        });
    }
}
