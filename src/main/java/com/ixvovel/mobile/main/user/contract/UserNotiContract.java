/*
 * Declares the MVP contract for a notice list: the Model turns a UserNoticeRequestBean into a raw
 * ResponseBody observable, the Presenter offers the matching getNotice call, and the View receives
 * the parsed UserNoticeResponseBean list, with no separate error or empty callback.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.UserNoticeRequestBean;
import com.ixvovel.mobile.main.user.bean.UserNoticeResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserNotiContract {
    interface Model extends BaseModel {

        Observable<ResponseBody> getNotice(UserNoticeRequestBean request);
    }

    interface View {
        void setNotice(List<UserNoticeResponseBean> beanList);

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getNotice(UserNoticeRequestBean request);
    }
}
