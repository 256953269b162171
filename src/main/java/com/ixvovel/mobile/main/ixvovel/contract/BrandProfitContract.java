/*
 * Declares a contract for a brand's profit figures. One Model request, keyed by user and brand id,
 * returns a raw ResponseBody, and the View can receive both a BrandProfitBean list and a single
 * BrandProfitDataBean.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitDataBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandProfitContract {

    interface View{

        void setProfit(List<BrandProfitBean> brandProfitBeens);

        void setProfitData(BrandProfitDataBean brandProfitDataBean);

    }

    interface Model extends BaseModel{

        Observable<ResponseBody> getProfit(String user_id, String brand_id);

    }

    abstract class Presenter extends BasePresenter<View,Model>{

        /**
         * The BrandInfo argument has no counterpart in the Model's getProfit, so only the
         * Presenter implementation uses it.
         */
        public abstract void getProfit(String user_id, String brand_id, BrandInfo brandInfo);

    }

}
