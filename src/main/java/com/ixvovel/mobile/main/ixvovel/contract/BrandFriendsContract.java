/*
 * Fetches a user's friends for a brand and reports a BrandFriend list, an empty result or an error
 * to a View that extends BaseView.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandFriendsContract {
    interface Model extends BaseModel {
        /**
         * accountId comes before brandId, the reverse of the collect calls, and the Presenter
         * keeps this same order.
         */
        Observable<ResponseBody> getBrandFriends(String accountId,String brandId);
    }

    interface View extends BaseView {
        void setFriendsData(List<BrandFriend> list);
        void noData();
        void setError();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBrandFriends(String accountId,String brandId);

    }
}
