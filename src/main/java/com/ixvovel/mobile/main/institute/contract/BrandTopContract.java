/*
 * Declares the brand top-ten ranking feature: the model returns raw response streams for the
 * ranking and for second-level categories, and the presenter triggers each request. The view
 * receives parsed lists, or an error or empty-state signal.
 */
package com.ixvovel.mobile.main.institute.contract;

import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.institute.bean.BrandTopTen;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/*
 * 品牌top10的 http 请求方法全在这了
 */
public interface BrandTopContract {
    interface Model extends BaseModel{

        /**
         * The six string filters go to the request builder in this order, and BrandTopPresenter
         * passes them through unchanged.
         */
        Observable<ResponseBody> getBrandTopList(String account_id, String city_id, String country_id, String brandclass_id, String type, String series_id);

        Observable<ResponseBody> getBrandClassifyList(String pid);/*获取到二级分类的列表*/
    }
    interface  View{
        void setBrandTopList(List<BrandTopTen> brandTopTens);

        void setBrandClassifyList(List<BrandClassifyItemBean> brandClassifyItemBeen);

        void setError();

        void setNoData();
    }
    abstract class Presenter extends BasePresenter<BrandTopContract.View,BrandTopContract.Model> {
        public abstract void getBrandTopList(String account_id, String city_id, String country_id, String brandclass_id, String type, String series_id);

        public abstract void getBrandClassifyList(String pid);//获取排名里面的二级分类
    }

}
