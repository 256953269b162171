/*
 * Declares the brand home calls: brand info, articles through BrandArticleRequest, gallery through
 * BrandGallery, GuideApply, and dislike add and delete. The Model returns each response as a raw
 * Observable body, and the Presenter declares one entry point per Model call. The View receives
 * parsed objects or argument-free confirmations.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.http.request.BrandArticleRequest;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IxvoVelContract {
    interface Model extends BaseModel {
        /**
         * Articles and gallery take request objects, while the remaining calls take loose Strings.
         */
        Observable<ResponseBody> getBrandArticle(BrandArticleRequest brandArticleRequest);

        Observable<ResponseBody> getBrandGallery(BrandGallery brandGallery);

        Observable<ResponseBody> getIxvoVelInfo(String brandId);


        //取消知道了
        Observable<ResponseBody> GuideApply(String brandId);

        //观望品牌添加
        Observable<ResponseBody> dislikeBrandAdd(String accountId, String brandId);

        //观望品牌取消
        Observable<ResponseBody> delDislikeBrand(String presentBrandId);
    }

    interface View {
        void setBrandInfo(BrandInfo brandInfo);

        /**
         * Articles arrive as BrandCircleResponseBean from the brandcircle package, not as an
         * ixvovel bean.
         */
        void setFansArtcile(List<BrandCircleResponseBean> list);

        void setBrandGallery(List<IxvoVelGallery> list);

        /**
         * The only callback here that carries a value besides lists, an int code.
         */
        void noFansData(int code);

        void getGuideApply();

        void setDisLikeBrandAdd();

        void delBrandDisLikeOK();

    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBrandArticle(BrandArticleRequest brandArticleRequest);//获取品牌动态

        public abstract void getBrandGallery(BrandGallery brandGallery);//获取品牌画廊

        public abstract void getIxvoVelInfo(String brandId);


        public abstract void GuideApply(String brandId);


        /**
         * Takes brandId then userId, while the Model's dislikeBrandAdd takes accountId then
         * brandId, so forwarding must swap them. Both are Strings, so a missed swap still
         * compiles.
         */
        public abstract void dislikeBrandAdd(String brandId, String userId);

        /**
         * Receives brandId while the Model's delDislikeBrand names its single argument
         * presentBrandId; the two match only by position.
         */
        public abstract void delDislikeBrand(String brandId);
    }

}
