/*
 * Loads the home master list. The request bean goes to the model, an RxSubscriber parses the reply
 * as a list of BrandCircleResponseBean, and the list is passed to setHomeMasterData.
 */
package com.ixvovel.mobile.main.home.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.home.contract.HomeMasterContract;

import java.util.List;

public class HomeMasterPresenter extends HomeMasterContract.Presenter {
    @Override
    public void getHomeMaster(BrandCircleRequestBean bean) {
        mModel.getHomeMaster(bean)
                .subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext, false, new TypeToken<List<BrandCircleResponseBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandCircleResponseBean> data) {
                        mView.setHomeMasterData(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.noData();
                    }

                    @Override
                    protected void _NoData(int code) {
                        // Any code other than 902 reaching here leaves the view as it was.
                        if (code == 902) {
                            mView.noData();
                        }
                    }
                });
    }
}
