/*
 * Mirrors BrandTagContract method for method, except that the View receives a BrandTag2Bean list
 * instead of BrandTag.ChildtagBean items. Adding tags is confirmed by setAddTags, and a follow
 * ends in followBrandOk or followBrandFail.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandTagContract1 {

    interface View{

        void setBrandTags(List<BrandTag2Bean> tagsList);

        void setAddTags();

        void followBrandOk();

        void followBrandFail();

    }

    interface Model extends BaseModel{

        Observable<ResponseBody> getTags(String brand_id);

        Observable<ResponseBody> addTags(String user_id, String brand_id, String tag_id);

        Observable<ResponseBody> followBrand(String user_id, String brand_id, String tag_ids);

        /**
         * The Model names this second string tag_ids, while the Presenter calls it series_ids.
         * BrandTagContract names it series_id in both places.
         */
        Observable<ResponseBody> followSeries(String user_id, String tag_ids);

    }

    abstract class Presenter extends BasePresenter<View,Model>{
        
        public abstract void getTags(String brand_id);
        
        public abstract void addTags(String user_id, String brand_id, String tag_ids);
        
        public abstract void followBrand(String user_id, String brand_id, String tag_ids);

        public abstract void followSeries(String user_id, String series_ids);

    }

}
