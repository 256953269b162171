/*
 * Contract pairing screen and area lookups, a stranger query, phone-string matching, follow and
 * cancel-follow, and search. Each Model call returns a raw ResponseBody Observable. The View's
 * list setters carry refresh or loadMore flags, alongside the noData, setError and follwOk
 * signals.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.main.user.bean.ScreenBean;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface StrangerScreenContract {

    interface View {

        void setScreenList(List<ScreenBean> screenBeans);

        void setStranger(List<StrangerBean> strangerBeans, boolean refresh);

        void setAreaList(List<AreaBean> areaBeans);

        void noData();

        void setError();

        void follwOk();

        void setStrangerContacts(List<ContactBean> contactBeans,boolean loadMore);
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getAreaList(String areaId);

        Observable<ResponseBody> getStranger(StrangerRequestBean strangerRequestBean);

        Observable<ResponseBody> phoneList(String phones);

        Observable<ResponseBody> follow(String userId);

        Observable<ResponseBody> cnacelFollow(String userId);

        Observable<ResponseBody> strangerSearch(String searchKey);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * getScreenList has no Model counterpart and takes no arguments.
         */
        public abstract void getScreenList();

        /**
         * The Presenter names this argument province, while Model.getAreaList names it areaId.
         */
        public abstract void getAreaList(String province);

        public abstract void getStranger(StrangerRequestBean strangerRequestBean);

        /**
         * Unlike Model.phoneList, this also takes a ContactBean list alongside the phones string,
         * the same element type the View's setStrangerContacts receives.
         */
        public abstract void phoneList(String phones, List<ContactBean> contactBeans);

        public abstract void follow(String userId);

        public abstract void cnacelFollow(String userId);

        public abstract void strangerSearch(String searchKey);

    }

}
