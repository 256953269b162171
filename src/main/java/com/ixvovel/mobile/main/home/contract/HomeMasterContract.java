/*
 * Contract for one home feed: the Model returns the raw response for a BrandCircleRequestBean, and
 * the Presenter's void getHomeMaster reports back through the View, either with a list of
 * BrandCircleResponseBean or with noData().
 */
package com.ixvovel.mobile.main.home.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface HomeMasterContract {

    interface Model extends BaseModel {
        Observable<ResponseBody> getHomeMaster(BrandCircleRequestBean bean);
    }

    /**
     * It does not extend BaseView, so a presenter can rely only on these two callbacks.
     */
    interface View {
        void setHomeMasterData(List<BrandCircleResponseBean> data);

        void noData();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getHomeMaster(BrandCircleRequestBean bean);
    }
}
