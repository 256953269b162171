/*
 * Declares follow and tag calls for a brand using request objects rather than loose strings. The
 * Model returns raw response Observables, and the Presenter mirrors each Model call with the same
 * request type. The View receives the follow result, a failure signal, the tag list and a
 * tag-added signal.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.http.request.BrandAddTagsReqeust;
import com.ixvovel.mobile.http.request.BrandFollowRequest;
import com.ixvovel.mobile.http.request.BrandTagsRequest;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFollow;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandFollowContract {
    interface Model extends BaseModel {
        /**
         * Each call takes one request object, and the Presenter method of the same name takes the
         * identical type, so it can pass the object on unchanged.
         */
        Observable<ResponseBody> followBrand(BrandFollowRequest request);

        Observable<ResponseBody> getTags(BrandTagsRequest request);

        Observable<ResponseBody> addTags(BrandAddTagsReqeust request);
    }

    interface View {
        /**
         * Success delivers a parsed BrandFollow, while followBrandFail carries no details.
         */
        void followBrandOk(BrandFollow followBeen);

        void followBrandFail();

        void setBrandTags(List<BrandTag2Bean> list);

        /**
         * Gives the View no tag list; setBrandTags is the only callback that carries BrandTag2Bean
         * items.
         */
        void setAddTags();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void followBrand(BrandFollowRequest request);

        public abstract void getTags(BrandTagsRequest request);

        public abstract void addTags(BrandAddTagsReqeust request);
    }

}
