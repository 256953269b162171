/*
 * Contract with a single round trip: Presenter.onMyFollowdBrand takes a FollowBrandRequest, the
 * same-named Model call returns an Observable of a raw ResponseBody, and the View's setUserBrand
 * takes a list of UserSelectBrand.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.http.request.FollowBrandRequest;
import com.ixvovel.mobile.main.user.bean.UserSelectBrand;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandFollowContract {

    interface View {

        void setUserBrand(List<UserSelectBrand> brands);
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> onMyFollowdBrand(FollowBrandRequest request);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void onMyFollowdBrand(FollowBrandRequest request);
    }

}
