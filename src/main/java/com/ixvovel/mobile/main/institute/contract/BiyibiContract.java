/*
 * Declares the view and presenter roles for the comparison screen; the model role adds nothing to
 * BaseModel, and the presenter is typed by this contract's View and Model.
 */
package com.ixvovel.mobile.main.institute.contract;

import com.ixvovel.mobile.main.institute.bean.BiyibiBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

/**
 * Describe:比一比
 */
public interface BiyibiContract {
    interface Model extends BaseModel {

    }

    interface View extends BaseView {
        void setBiyibiData(List<BiyibiBean> biyibiBeans);

    }

    abstract class Persenter extends BasePresenter<BiyibiContract.View, BiyibiContract.Model> {
        public abstract void getBiyibiData();
    }
}
