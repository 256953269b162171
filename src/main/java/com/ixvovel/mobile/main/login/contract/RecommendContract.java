/*
 * Model-view-presenter contract for recommended contacts: strangers, uploaded phone contacts and
 * following them. Presenter methods are void and Model requests return raw RxJava response bodies.
 * Results reach the View as ContactBean lists with a refresh flag, or through setFollow, setNoData
 * and setNetWorkError.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface RecommendContract {
    abstract class Presenter extends BasePresenter<View, Mode> {
        public abstract void getStranger(StrangerRequestBean bean);

        public abstract void followFriends(String value,String value1);
        /**
         * The Model's phoneList accepts only a single String, not this list.
         */
        public  abstract void phoneList(String value,List<ContactBean> list);
    }

    interface View {
        void setStranger(List<ContactBean> list, boolean mRefresh);

        void setFollow();
        void setStrangerContacts(List<ContactBean> list, boolean mRefresh);
        void setNoData();
        void setNetWorkError();
    }

    interface Mode extends BaseModel {
        Observable<ResponseBody> getStranger(StrangerRequestBean bean);

        Observable<ResponseBody> FollowFriends(String value,String value1);
        Observable<ResponseBody> phoneList(String str);
    }
}
