/*
 * Contract in which getUserInfo takes a UserCenterReqeust and the invite lookup takes an
 * invite_code, each returning a raw ResponseBody Observable. The View has setters for a
 * PersonalBean and an InviteUserBean.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.http.request.UserCenterReqeust;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserCenterContract {

    interface View {

        void setUserInfo(PersonalBean personalBean);

        void setInviteUser(InviteUserBean inviteUserBean);

    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getUserInfo(UserCenterReqeust request);

        Observable<ResponseBody> getInviteUser(String invite_code);

        /**
         * ShareH5Success has no Presenter counterpart in this contract.
         */
        Observable<ResponseBody> ShareH5Success(String login_user_id, String share_type, String product_type, String share_method, String event_id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo(UserCenterReqeust request);

        public abstract void onInviteUser(String invite_code);
    }

}
