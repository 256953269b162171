/*
 * Describes the contract for searching brands while publishing: the model and presenter methods
 * each take a single keyword string. The view's setSearchBrand takes a list of BrandBean, while
 * setBrandRecord takes a single PublishSearchBrandBean.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.PublishSearchBrandBean;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface PublishSearchBrandContract {
  interface Model extends BaseModel {
    Observable<ResponseBody> getSearchBrand(String keyword);

    Observable<ResponseBody> getBrandRecord(String keyword);
  }

  interface View {
    void setSearchBrand(List<BrandBean> brandList);

    void setBrandRecord(PublishSearchBrandBean brand);
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getSearchBrand(String keyword);

    public abstract void getBrandRecord(String keyword);
  }
}
