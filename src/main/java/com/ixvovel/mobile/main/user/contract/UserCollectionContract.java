/*
 * Contract with a fetch and a delete: getCollection takes no arguments and delMyCollect takes a
 * brandId. The Model calls return raw ResponseBody Observables, and the View has setCollection for
 * a BrandBean list, noData and delMyCollectOk.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserCollectionContract {

    interface View {

        void setCollection(List<BrandBean> brandBeans);

        void noData();

        void delMyCollectOk();
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getCollection();

        Observable<ResponseBody> delMyCollect(String brandId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCollection();

        public abstract void delMyCollect(String brandId);

    }

}
