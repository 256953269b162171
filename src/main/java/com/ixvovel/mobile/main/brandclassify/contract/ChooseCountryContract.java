/*
 * Splits the country picker into view, presenter and model: the model returns areas for an id as a
 * raw response Observable, and the view receives an AreaBean list.
 */
package com.ixvovel.mobile.main.brandclassify.contract;

import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ChooseCountryContract {

    interface View {
        void setAreaList(List<AreaBean> areaList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCountryList(String id);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> getAreaList(String id);
    }
}
