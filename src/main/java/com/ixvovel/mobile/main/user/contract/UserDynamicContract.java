/*
 * Contract for an article feed and per-item actions: paged fetch, praise, share, dislike adds,
 * follow and cancel-friend, delete, and share logging. Each Model call returns a raw ResponseBody
 * Observable. The View receives BrandCircleResponseBean lists and signals such as refreshList,
 * setNoData, setError and shareCallbackOk.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserDynamicContract {

    interface View {

        void setMyArticle(List<BrandCircleResponseBean> brandCircleResponseBeans);

        void refreshList(boolean refresh);

        void setNoData();

        void brandAddBlcak();

        void setError();

        void shareCallbackOk();
    }

    interface Model extends BaseModel {

        /**
         * The Model names the fifth argument publisher_user_id, while the Presenter's getMyArticle
         * names it login_user_id; offset and limit travel as strings.
         */
        Observable<ResponseBody> getMyArticle(String user_id, String offset, String limit, String type, String publisher_user_id, String s, String s1);

        Observable<ResponseBody> setBrandCirclePraise(String articleId, String login_user_id, String userId, String msg_interest_id);

        Observable<ResponseBody> setBrandCircleShare(String articleId, int anInt, String s, String msg_interest_id);

        Observable<ResponseBody> setDislikeBrandAdd(String dislike_user_ids);

        Observable<ResponseBody> setCancleFriend(String user_id);

        Observable<ResponseBody> setFollowFriend(String user_id);

        Observable<ResponseBody> setDislikeFriendAdd(String dislike_user_ids);

        /**
         * The Model names this argument extra; the Presenter's delArticle names it articleId.
         */
        Observable<ResponseBody> delArticle(String extra);

        Observable<ResponseBody> ShareH5Success(String login_user_id, String share_type, String product_type,String share_method, String event_id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getMyArticle(String user_id, String offset, String limit, String type, String login_user_id, String s, String s1);

        /**
         * Parameter names differ from Model.setBrandCirclePraise, which takes articleId,
         * login_user_id, userId and msg_interest_id.
         */
        public abstract void setBrandCirclePraise(String msgID, String msgDetailsID, String loginUserId, String dislikeUserId);

        public abstract void setBrandCircleShare(String articleID, int ordinaryNumber, String loginUserId, String msgDetailsID);

        /**
         * setDislikeBrandAdd and setDislikeFriendAdd both name their argument brand_ids here but
         * dislike_user_ids in the Model.
         */
        public abstract void setDislikeBrandAdd(String brand_ids);

        public abstract void setDislikeFriendAdd(String brand_ids);

        public abstract void setCancleFriend(String user_id);

        public abstract void setFollowFriend(String user_id);

        public abstract void delArticle(String articleId);

        public abstract void ShareH5Success(String login_user_id, String content_type,String search_type,String share_method, String content_id);

    }

}
