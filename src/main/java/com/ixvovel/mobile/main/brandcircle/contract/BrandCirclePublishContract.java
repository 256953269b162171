/*
 * Specifies the contract for composing and publishing an article: fetching member users through a
 * UserFriendRequestBean and submitting a BrandCircleAddRequestBean. The presenter's publish method
 * is named brandCirclePublish while the model's is publish, and the view also declares upload
 * callbacks for which neither the model nor the presenter has a counterpart method.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleAddRequestBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandCirclePublishContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getMemberUser(UserFriendRequestBean userFriendRequestBean);

        Observable<ResponseBody> publish(BrandCircleAddRequestBean requestBean);
    }

    interface View extends BaseView {
        void setMemberUser(List<BrandFriend> brandFriends);

        void noData();

        void setUploadResult(List<Object> list);

        void uoloadFail();

        void uploadOK();

        void publishComplete();

        /**
         * Progress arrives as a String, not a number.
         */
        void uploadProgress(String progress);

        void getVideoFirstPic(String path);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getMemberUser(UserFriendRequestBean userFriendRequestBean);

        public abstract void brandCirclePublish(BrandCircleAddRequestBean requestBean);

    }
}
