/*
 * Declares the contract for a brand master page that combines several separate requests: circle
 * comments, getExpestList, getSameBrandByUser, praise, follow and unfollow, share reporting and
 * getNetRedInfo. Each Model method returns an RxJava Observable of raw ResponseBody, while the
 * View takes typed beans, so the body is parsed between them. Each Presenter method matches one
 * Model request and returns void, so results come back only through View callbacks. Each of the
 * four list setters has its own no-data callback, which lets every section show its own empty
 * state.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.ixvovel.bean.FriendsOrLikesBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandMasterContract {

    interface View{

        void setBrandCircleCommenAlltList(BrandCircleCommentList commenAlltList);

        void setCommentNoData();

        void setExpertData(List<BrandExpert> experts);

        void setExpertNoData();

        /**
         * Friends and likes use the same FriendsOrLikesBean type, so both lists have one bean
         * shape.
         */
        void setFriendsBrand(List<FriendsOrLikesBean> friendsOrLikesBean);

        void setFriendsBrandNoData();

        void setLikesBrand(List<FriendsOrLikesBean> friendsOrLikesBean);

        void setLikesBrandNoData();

        void setPraise();

        void setFollowOk();

        void cancleFollowOK();

        void shareCallbackOk();

        void setRedNetInfo(BrandCircleResponseBean brandCircleResponseBean);

    }


    interface Model extends BaseModel{

        Observable<ResponseBody> getBrandCircleCommentList(BrandCircleCommentListRequestBean brandCircleCommentListRequestBean);

        Observable<ResponseBody> getExpestList(String user_id, String brand_id, String type, String pageNum, String pageSize, String key_words, String sort_type, String form_type, String city_id);

        Observable<ResponseBody> getSameBrandByUser(String user_id, String brand_id, String type, String pageNum, String pageSize);

        /**
         * The matching View callback setPraise takes no argument, so the new praise state is not
         * passed back to the screen through it.
         */
        Observable<ResponseBody> brandCirclePraise(String user_id, String circle_id,String brand_id,String praise_type);

        /**
         * Follow and unfollow take only a brand id, with no user_id, unlike brandCirclePraise,
         * getExpestList and getSameBrandByUser.
         */
        Observable<ResponseBody> followFriend(String brand_id);

        Observable<ResponseBody> cancleFriend(String brand_id);

        Observable<ResponseBody> ShareH5Success(String form_id,String brand_id,String title,String url,String type);

        Observable<ResponseBody> getNetRedInfo(String brand_id);
    }

    abstract class Presenter extends BasePresenter<View, Model>{

        public abstract void getBrandCircleCommentList(BrandCircleCommentListRequestBean brandCircleCommentListRequestBean);

        /**
         * This takes nine strings like the Model's getExpestList, but several of the trailing
         * names differ from the Model's key_words, form_type and city_id order. The implementation
         * decides how these arguments map onto the Model call.
         */
        public abstract void getExpestList(String user_id, String brand_id, String type, String pageNum, String pageSize, String like_response, String sort_type, String city_id, String latitude_longitude);

        public abstract void getSameBrandByUser(String user_id, String brand_id, String type, String pageNum, String pageSize);

        public abstract void brandCirclePraise(String user_id, String circle_id,String brand_id,String praise_type);

        public abstract void followFriend(String brand_id);

        public abstract void cancleFriend(String brand_id);

        public abstract void ShareH5Success(String form_id,String brand_id,String title,String url,String type);

        public abstract void getNetRedInfo(String brand_id);
    }

}
