/*
 * Groups the Model, View and Presenter types for a friend list screen. The Model returns raw
 * ResponseBody observables for member lookup, member search, stranger search and coupon transfer,
 * and the Presenter has one abstract entry point for each of these. The View receives parsed
 * BrandFriend or StrangerBean lists, a no-data or error signal, or a coupon-sent notice.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserFriendListContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getMemberUser(UserFriendRequestBean request);

        Observable<ResponseBody> getMemberUserSearch(UserFriendRequestBean request);

        Observable<ResponseBody> strangerSearch(String data);

        /**
         * All four coupon-transfer arguments, quantity included, travel as strings.
         */
        Observable<ResponseBody> CouponExchangetofriends(String token, String sendbrandcode, String couponid ,String quantity);

    }

    interface View {
        void setMemberUser(List<BrandFriend> beanList);

        void setMemberUserSearch(List<BrandFriend> beanList);

        /**
         * The boolean arrives with the stranger list so the View can branch on it; the caller
         * decides its value.
         */
        void setStranger(List<StrangerBean> strangerList, boolean hasRefresh);

        void noData();

        void setError();
        void sendCoupontofriends();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMemberUser(UserFriendRequestBean request);

        public abstract void getMemberUserSearch(UserFriendRequestBean request);

        public abstract void strangerSearch(String data);

        public abstract void sendCouponExchangetofriends(String token, String sendbrandcode, String couponid ,String quantity);
    }
}
