/*
 * Splits the brand classification screen into view, presenter and model. The presenter takes an
 * id, and the model's two queries each return a raw response body Observable. The view receives
 * parsed class or detail bean lists, or an error call, or a no-data call.
 */
package com.ixvovel.mobile.main.brandclassify.contract;

import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandClassifyContract {
    interface View extends BaseView{
        void setError();
        void setBrandClassifyList(List<BrandClassifyItemBean> beans);
        void setBrandClassifyDetailList(List<BrandClassifyItemDetailBean> beans);
        void setBrandClassNoData();
    }

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void getBrandClassifyList(String id);
        public abstract void getBrandClassifyDetailList(String id);
    }

    interface Model extends BaseModel{
        Observable<ResponseBody> getBrandClassifyList(String id);
        Observable<ResponseBody> getBrandListByClass(String classid);
    }
}
