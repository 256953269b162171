/*
 * Contract for a home tab's article list: the Model fetches articles for a BrandCircleRequestBean
 * as a raw body, and the Presenter passes the resulting list of BrandCircleResponseBean, or the
 * empty case, to the View.
 */
package com.ixvovel.mobile.main.home.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface HomeTabContract {

    interface Model extends BaseModel{
        Observable<ResponseBody>getHomeArticle(BrandCircleRequestBean bean);
    }

    /**
     * Like HomeMasterContract's View, it has a list setter plus noData() and does not extend
     * BaseView.
     */
    interface View {
        void setHomeTabData(List<BrandCircleResponseBean> list);
        void noData();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
       public abstract void getHomeArticle(BrandCircleRequestBean bean);
    }
}
