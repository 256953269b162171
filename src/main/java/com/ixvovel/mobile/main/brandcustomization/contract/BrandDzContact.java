/*
 * MVP contract for loading brand customization groups. The presenter calls the model, which
 * returns an Observable of the raw response body. The view then gets a list, a no-data call or an
 * error call.
 */
package com.ixvovel.mobile.main.brandcustomization.contract;

import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandDzContact{

    abstract class Presenter extends BasePresenter<BrandDzContact.View, BrandDzContact.Model>{

        /**
         * Results reach the view asynchronously, not through the return value.
         */
        public abstract void getBrandDzList(String interfaceId, String account,String type);

    }


    interface Model extends BaseModel{

        /**
         * Returns the unparsed body; turning it into BrandDzBean lists happens outside the model.
         */
        Observable<ResponseBody> getBrandDzList(String interfaceId, String account,String type);
    }


    interface View extends BaseView{

        /**
         * The fragment shows the list filtered by the selected class, if there is one.
         */
        void setBrandDzList(List<BrandDzBean> brandDzBeen);

        void noData();

        void onError();
    }
}
