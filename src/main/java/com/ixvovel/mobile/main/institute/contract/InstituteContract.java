/*
 * Declares the institute screen's roles: the model exposes a friend comparison request and a
 * one-to-one request, the presenter wraps each, and the view receives parsed lists.
 */
package com.ixvovel.mobile.main.institute.contract;

import com.ixvovel.mobile.main.institute.bean.BiyibiBean;
import com.ixvovel.mobile.main.institute.bean.FriendshipListBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Describe:品牌学院
 */
public interface InstituteContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> friendShip(String friend_id);
        Observable<ResponseBody> onetoone();

    }

    interface View  {
        void setBiyibiData(List<BiyibiBean> biyibiBeans);

        /**
         * Receives the friend comparison already split into display sections by the presenter.
         */
        void setFriendShip(List<FriendshipListBean> friendship);
    }

    abstract class Persenter extends BasePresenter<InstituteContract.View, InstituteContract.Model> {

        public abstract void getFriendShip(String friend_id);
        public abstract void getBiyibiData();
    }
}
