/*
 * Declares a home-screen contract that overlaps HomeContract's Model and Presenter calls but adds
 * a sign-in call. It drops banners, user info display and brand messages from the View. As in the
 * other contracts, Model calls return raw ResponseBody Observables, and Presenter methods return
 * void and report through View callbacks.
 */
package com.ixvovel.mobile.main.home.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.home.bean.SignIn;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface NewHomeContract {

    /**
     * Apart from onSignIn, these match HomeContract.Model method for method, minus getHomeBanner
     * and getBrandMsg.
     */
    interface Model extends BaseModel {
        Observable<ResponseBody> getHomeData(BrandCircleRequestBean bean);

        Observable<ResponseBody> getBrandClassifyList(String keyWord);

        Observable<ResponseBody> getBuddyTrends(String keyWord);

        Observable<ResponseBody> getCustomizationHot(String keyWord);

        Observable<ResponseBody> getCustomizationTastes(String keyWord);

        Observable<ResponseBody> getCustomizationFriends(String keyWord);

        Observable<ResponseBody> getCustomizationForYou(String keyWord);

        Observable<ResponseBody> getUserInfo();

        Observable<ResponseBody> firstColumn(String columnId);

        /**
         * It takes a user id and returns the raw body; the parsed result reaches the screen as a
         * SignIn through setSignIn.
         */
        Observable<ResponseBody> onSignIn(String userId);
    }

    /**
     * Unlike HomeContract.View, it does not extend BaseView and has no setUserInfo, even though
     * the Model and Presenter keep getUserInfo.
     */
    interface View {
        void setHomeUserData(HomeUserBean data);

        void setHomeButtomData(List<BrandCircleResponseBean> list);

        void setBrandClassifyList(List<BrandClassifyItemBean> list);

        void setCustomizationHot(List<BrandDzBean> list);

        void setCustomizationTastes(List<BrandDzBean> list);

        void setCustomizationFriends(List<BrandDzBean> list);

        void setCustomizationForYou(List<BrandDzBean> list);

        void noData();

        void setCustomizationHotNoData();

        void setCustomizationTastesNoData();

        void setCustomizationFriendsNoData();

        void setCustomizationForYouNoData();

        /**
         * This is the View side of the sign-in flow started by the Presenter's getSignIn.
         */
        void setSignIn(SignIn data);
    }

    /**
     * getSignIn pairs with Model.onSignIn, and getFirstColumn with Model.firstColumn, whose
     * parameter there is named columnId.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getHomeData(BrandCircleRequestBean bean);

        public abstract void getBrandClassifyList(String keyWord);

        public abstract void getBuddyTrends(String keyWord);

        public abstract void getCustomizationHot(String keyWord);

        public abstract void getCustomizationTastes(String keyWord);

        public abstract void getCustomizationFriends(String keyWord);

        public abstract void getCustomizationForYou(String keyWord);

        public abstract void getUserInfo();

        public abstract void getFirstColumn(String keyWord);

        public abstract void getSignIn(String userId);
    }
}
