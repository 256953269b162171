/*
 * Declares the home screen's model–view–presenter contract. The Model exposes each server call as
 * an rx Observable of a raw okhttp ResponseBody. The Presenter's void methods start those calls,
 * and results reach the screen only through View callbacks that take typed beans and lists.
 * Because the Model hands back unparsed bodies while the View expects beans, turning each body
 * into those types is left to Presenter implementations.
 */
package com.ixvovel.mobile.main.home.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.BrandMessage;
import com.ixvovel.mobile.main.home.bean.HomeDataBean;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface HomeContract {

    /**
     * Every call yields an unparsed body, so this interface fixes no response format. The four
     * customization calls share one String-keyword signature and differ only by method.
     */
    interface Model extends BaseModel{
        Observable<ResponseBody>getHomeData(BrandCircleRequestBean bean);
        Observable<ResponseBody>getHomeBanner();
        Observable<ResponseBody> getBrandClassifyList(String keyWord);
        Observable<ResponseBody> getBuddyTrends(String keyWord);
        Observable<ResponseBody> getCustomizationHot(String keyWord);
        Observable<ResponseBody> getCustomizationTastes(String keyWord);
        Observable<ResponseBody> getCustomizationFriends(String keyWord);
        Observable<ResponseBody> getCustomizationForYou(String keyWord);
        Observable<ResponseBody> getUserInfo();
        Observable<ResponseBody> firstColumn(String columnId);
        Observable<ResponseBody> getBrandMsg();
    }

    /**
     * Unlike the View types in HomeMasterContract, HomeRecommUserContract and HomeTabContract,
     * this one extends BaseView, so an implementation must also satisfy BaseView. Most list
     * setters for the customization sections have a matching NoData callback, so each section can
     * show its own empty state.
     */
    interface View extends BaseView{
        void setHomeData(List<HomeDataBean> list);
        void setBrandClassifyList(List<BrandClassifyItemBean>list);
        void setCustomizationHot(List<BrandDzBean> list);
        void setCustomizationTastes(List<BrandDzBean> list);
        void setCustomizationFriends(List<BrandDzBean> list);
        void setCustomizationForYou(List<BrandDzBean> list);
        /**
         * Shared empty-state callback, separate from the four customization-specific NoData
         * methods below.
         */
        void noData();
        void setHomeUserData(HomeUserBean data);
        void setUserInfo(PersonalBean data);
        void setHomeButtomData(List<BrandCircleResponseBean> list);
        void setBannerList(List<BannerBean>list);
        /**
         * Both setMessage and setBrandMsgList take a list of BrandMessage, and only setMessage has
         * a NoData counterpart.
         */
        void setMessage(List<BrandMessage> list);
        void setMessageNoData();
        void setBrandMsgList(List<BrandMessage> list);

        void setCustomizationHotNoData();
        void setCustomizationTastesNoData();
        void setCustomizationFriendsNoData();
        void setCustomizationForYouNoData();
    }

    /**
     * BasePresenter's type parameters tie this presenter to the View and Model above. Two names
     * differ from their Model counterparts: getHomeBannerList pairs with getHomeBanner, and
     * getFirstColumn pairs with firstColumn, whose parameter is named columnId on the Model side.
     */
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getHomeData(BrandCircleRequestBean bean);
        public abstract void getHomeBannerList();
        public abstract void getBrandClassifyList(String keyWord);
        public abstract void getBuddyTrends(String keyWord);
        public abstract void getCustomizationHot(String keyWord);
        public abstract void getCustomizationTastes(String keyWord);
        public abstract void getCustomizationFriends(String keyWord);
        public abstract void getCustomizationForYou(String keyWord);
        public abstract void getUserInfo();
        public abstract void getFirstColumn(String keyWord);
        public abstract void getBrandMsgList();
    }

}
