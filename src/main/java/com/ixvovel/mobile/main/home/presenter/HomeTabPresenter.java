/*
 * Loads the articles for a home tab and passes the parsed BrandCircleResponseBean list to
 * setHomeTabData. Unlike the master presenter, three outcomes all end in noData: the empty-data
 * callback, an error, and code 902.
 */
package com.ixvovel.mobile.main.home.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.home.contract.HomeTabContract;

import java.util.List;

public class HomeTabPresenter extends HomeTabContract.Presenter {
    @Override
    public void getHomeArticle(BrandCircleRequestBean bean) {
        mModel.getHomeArticle(bean)
                .subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext, false, new TypeToken<List<BrandCircleResponseBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandCircleResponseBean> data) {
                        mView.setHomeTabData(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.noData();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.noData();
                    }

                    @Override
                    protected void _NoData(int code) {
                        // Only code 902 switches the view to noData; any other code is ignored.
                        if (code == 902) {
                            mView.noData();
                        }
                    }
                });
    }
}
