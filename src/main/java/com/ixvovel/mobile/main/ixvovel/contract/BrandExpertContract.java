/*
 * Declares expert-list and area-list requests. The Model returns raw response Observables. The
 * View receives BrandExpert or AreaBean lists plus empty and error signals. The Presenter is typed
 * over both.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandExpertContract {
    interface Model extends BaseModel {
        /**
         * Takes nine String filters in a fixed order: brandId, accountId, grading, field, sort,
         * page, areaId, skey, tagsId. The Presenter's getExpestList repeats the same order.
         */
        Observable<ResponseBody> getExpestList(String brandId,String accountId,String grading,String field,String sort,String page,String areaId,String skey,String tagsId);

        /**
         * Takes only parentId, so no level is sent with the request.
         */
        Observable<ResponseBody> getAreaList(String parentId);
    }

    interface View  {
        void setExpertData(List<BrandExpert> list);

        void setExpertNoData();

        void setAreaList(int leve,List<AreaBean> list);

        void setError();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getExpestList(String brandId,String accountId,String grading,String field,String sort,String page,String areaId,String skey,String tagsId);

        /**
         * Takes a level that the Model call lacks, and setAreaList takes a level back. The level
         * therefore has to be held on the client side and paired with the list that returns, e.g.
         * getAreaList(2, id) matched with setAreaList(2, list).
         */
        public abstract void getAreaList(int level, String parentId);
    }
}
