/*
 * Model-view-presenter contract for choosing a brand by category or by search. Each Presenter
 * lookup has a same-named Model request that returns a raw RxJava response body. Results return to
 * the View as CategroyBean or BrandBean lists. Presenter methods are void, so outcomes reach the
 * screen only through View setters or the noData and onError callbacks.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandSelectContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getBrandClass(String value);

        public abstract void getSearchBrand(String value);

        public abstract void getBrandListBySecondClass(String value);

        public abstract void getBrandListByClass(String value);

        public abstract void getBrandByClass(String value);
    }


    interface View {

        void setBrandClass(List<CategroyBean> list);

        void setSearchBrand(List<BrandBean> list);

        void setBrandListBySecondClass(List<BrandBean> beans);

        /**
         * The Presenter offers both getBrandListByClass and getBrandByClass, but the View has only
         * this one setter for class-based brand lists.
         */
        void setBrandByClass(List<BrandBean> beans);

        void noData();

        void onError();
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> getBrandClass(String value);

        Observable<ResponseBody> getSearchBrand(String value);

        Observable<ResponseBody> getBrandListBySecondClass(String value);

        Observable<ResponseBody> getBrandListByClass(String value);

        Observable<ResponseBody> getBrandByClass(String value);
    }

}
