/*
 * Declares a contract of fifteen abstract Presenter actions and fifteen Model calls, each Model
 * call returning an RxJava Observable of a raw ResponseBody. The View has setters for typed
 * results and for completion signals. Most pairs line up by name and arguments, but a few differ
 * in name, argument order or parameter naming, so read each pair before implementing.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface PersonalContract {

    interface View {

        void setInviteUser(InviteUserBean user);

        /**
         * setAddBlackOK and setDelBlackOk each take an int type whose values this contract does
         * not define.
         */
        void setAddBlackOK(int type);

        void setDelBlackOk(int type);

        void setRemarksNameOK();

        void setUserInfo(PersonalBean bean);

        void setNoData();

        void setError();

        void refreshList(boolean refresh);

        void setPersonalData(List<BrandCircleResponseBean> articles);

        void setShare(ShareBean shareBean);

        void setReturnOK();

        void shareCallbackOk();
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getInviteUser(String to_user_id);

        Observable<ResponseBody> addBlack(String userId);

        Observable<ResponseBody> delBlack(String userId);

        Observable<ResponseBody> getUserInfo(String userId,String is_friend);

        Observable<ResponseBody> editRemarks(String nickName, String userId, String remarks_description);

        Observable<ResponseBody> getUserArticle(
            String user_id, String offset, String limit, String type, String login_user_id, String s, String s1);

        Observable<ResponseBody> setBrandCirclePraise(String articleId, String login_user_id, String userId,
                                                      String msg_interest_id);

        Observable<ResponseBody> cancleUserPraise(String articleId, String userId);

        Observable<ResponseBody> userPraise(String articleId, String userId);

        /**
         * anInt is the Model's only non-String parameter; the Presenter's setBrandCircleShare
         * calls the same slot ordinaryNumber.
         */
        Observable<ResponseBody> setBrandCircleShare(String articleId, int anInt, String s, String msg_interest_id);

        Observable<ResponseBody> setDislikeBrandAdd(String userId);

        Observable<ResponseBody> cancleFollowFriend(String userId);

        Observable<ResponseBody> followFriend(String userId);

        Observable<ResponseBody> GuideLog(String login_user_id, String type, String searchType, String source, String shareMethod);

        Observable<ResponseBody> ShareH5Success(String login_user_id, String share_type, String product_type,String share_method, String event_id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Named onInviteUser, while the Model call with the same to_user_id parameter is
         * getInviteUser.
         */
        public abstract void onInviteUser(String to_user_id);

        public abstract void addBlack(String userId);

        public abstract void delBlack(String userId);

        /**
         * The order here is userId, name, description, but Model.editRemarks takes nickName,
         * userId, remarks_description, so the first two arguments swap places between the two.
         */
        public abstract void editRemarks(String userId, String name, String description);

        public abstract void getUserInfo(String userId,String is_friend);

        public abstract void getUserArticle(String user_id, String offset, String limit, String type, String login_user_id, String s, String s1);

        public abstract void userPraise(String articleID, String loginUserId);

        public abstract void cancleUserPraise(String articleID, String loginUserId);

        /**
         * Names differ from Model.setBrandCirclePraise, which takes articleId, login_user_id,
         * userId and msg_interest_id in the same four String slots.
         */
        public abstract void setBrandCirclePraise(String msgID, String msgDetailsID, String loginUserId, String dislikeUserId);

        public abstract void setBrandCircleShare(String articleID, int ordinaryNumber, String loginUserId, String msgDetailsID);

        public abstract void setDislikeBrandAdd(String userId);

        public abstract void cancleFollowFriend(String user_id);

        public abstract void followFriend(String user_id);

        /**
         * These parameter names do not match Model.GuideLog's login_user_id, type, searchType,
         * source and shareMethod, so the names alone do not show which value fills which slot.
         */
        public abstract void GuideLog(String user_id, String search_type, String created_time, String ip_address, String platform);

        public abstract void ShareH5Success(String login_user_id, String content_type,String search_type,String share_method, String content_id);
    }

}
