/*
 * Loads the brands a user follows. The request object goes to the model, and the parsed list is
 * passed unchanged to the view's setUserBrand. Empty, error and no-data outcomes are not
 * forwarded.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.FollowBrandRequest;
import com.ixvovel.mobile.main.user.bean.UserSelectBrand;
import com.ixvovel.mobile.main.user.contract.BrandFollowContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 喜欢的品牌
 */
public class BrandFollowPresenter extends BrandFollowContract.Presenter {

    @Override
    public void onMyFollowdBrand(FollowBrandRequest followBrandRequest) {
        // The anonymous TypeToken subclass keeps the full List<UserSelectBrand> type at runtime. A
        // class literal cannot express that type because of generic erasure.
        mModel.onMyFollowdBrand(followBrandRequest
        )
                .subscribe(new RxSubscriber<List<UserSelectBrand>>(mContext, true, new TypeToken<List<UserSelectBrand>>() {
                }.getType(), false) {

                    @Override
                    protected void _onNext(List<UserSelectBrand> userSelectBrands) {
                        mView.setUserBrand(userSelectBrands);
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
