/*
 * Declares the contract for choosing brand tags and following a brand or series. The View receives
 * BrandTag.ChildtagBean items through setBrandTags, hears setAddTags after adding tags, and gets
 * followBrandOk or followBrandFail after a follow.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandTag;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandTagContract {

    interface View {

        void setBrandTags(List<BrandTag.ChildtagBean> tagsList);

        void setAddTags();

        void followBrandOk();

        void followBrandFail();

    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getTags(String brand_id);

        /**
         * The Model names the last argument tag_id, while the Presenter names it tag_ids. It is a
         * single string, so several ids have to be joined into it.
         */
        Observable<ResponseBody> addTags(String user_id, String brand_id, String tag_id);

        Observable<ResponseBody> followBrand(String user_id, String brand_id,String tag_ids);

        Observable<ResponseBody> followSeries(String user_id, String series_id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTags(String brand_id);

        public abstract void addTags(String user_id, String brand_id,String tag_ids);

        public abstract void followBrand(String user_id, String brand_id,String tag_ids);

        public abstract void followSeries(String user_id, String series_id);
    }
}
