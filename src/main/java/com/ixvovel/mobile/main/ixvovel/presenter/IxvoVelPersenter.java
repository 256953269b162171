/*
 * Drives a brand encyclopedia screen. It loads the brand's info, its articles and its gallery, and
 * it sends the guide application, add-to-dislike and remove-from-dislike actions, each through the
 * model with an RxSubscriber. The loads forward their data to the view, while the actions are
 * confirmed to the view when the response carries no data. The article and gallery loads share the
 * view's noFansData callback and are told apart by the number passed.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.BrandArticleRequest;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.contract.IxvoVelContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Desc   : 品牌百科
 */
public class IxvoVelPersenter extends IxvoVelContract.Presenter {

    @Override
    public void getIxvoVelInfo(String brandid) {
        // Only a successful response reaches the view; errors and no-data codes leave it
        // unchanged.
        mModel.getIxvoVelInfo(brandid).subscribe(new RxSubscriber<BrandInfo>(mContext, false, BrandInfo.class) {
            @Override
            protected void _onNext(BrandInfo brandInfo) {
                mView.setBrandInfo(brandInfo);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });

    }

    @Override
    public void getBrandArticle(BrandArticleRequest request) {
        mModel.getBrandArticle(request).subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext, false, new TypeToken<ArrayList<BrandCircleResponseBean>>() {}.getType(),false) {
            @Override
            protected void _onNext(List<BrandCircleResponseBean> brandArticleBeen) {
                // The request's type, captured by the anonymous subscriber, picks the view method;
                // only the BRAND_FANS type forwards its list to the view.
                if (request.getType().equals(AppConstant.BRAND_FANS)) {
                    mView.setFansArtcile(brandArticleBeen);
                } else if (request.getType().equals(AppConstant.BRAND_CEPING)) {

                } else if (request.getType().equals(AppConstant.BRAND_MASTER)) {

                }
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {
                if (code != 902) {
                } else {
                    // For code 902 the same type check decides the empty-state call. Passing 1 to
                    // noFansData marks the article request, while the gallery load passes 2.
                    if (request.getType().equals(AppConstant.BRAND_FANS)) {
                        mView.noFansData(1);
                    } else if (request.getType().equals(AppConstant.BRAND_CEPING)) {

                    } else if (request.getType().equals(AppConstant.BRAND_MASTER)) {

                    }

                }
            }
        });
    }

    @Override
    public void getBrandGallery(BrandGallery request) {
        // Same request and list parsing as the gallery load in BrandGrallyPresenter, but an empty
        // result is reported through noFansData instead of noData.
        mModel.getBrandGallery(request).subscribe(new RxSubscriber<List<IxvoVelGallery>>(mContext, false, new TypeToken<ArrayList<IxvoVelGallery>>() {}.getType(),false) {
            @Override
            protected void _onNext(List<IxvoVelGallery> mIxvoVelGalleries) {
                mView.setBrandGallery(mIxvoVelGalleries);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {
                if (code == 902) {
                    // Passes 2 so the view can tell an empty gallery from an empty article list,
                    // which passes 1.
                    mView.noFansData(2);
                }
            }
        });

    }

    @Override
    public void GuideApply(String account_id) {
        mModel.GuideApply(account_id).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody guideApply) {

            }

            @Override
            protected void _onNextNoData() {
                // The guide application is confirmed only when the response has no data.
                mView.getGuideApply();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });

    }

    @Override
    public void dislikeBrandAdd(String brandid, String accountid) {
        // Adding to the dislike list, like removing from it, is confirmed through _onNextNoData;
        // errors and no-data codes are not reported.
        mModel.dislikeBrandAdd(brandid, accountid).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody brandInfo) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setDisLikeBrandAdd();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }

    @Override
    public void delDislikeBrand(String id) {
        mModel.delDislikeBrand(id).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody brandInfo) {

            }

            @Override
            protected void _onNextNoData() {
                // The view is updated before the long confirmation toast is shown, and both happen
                // only when the removal's response carries no data.
                mView.delBrandDisLikeOK();
                ToastUtils.show(mContext, "解除黑名单成功", Toast.LENGTH_LONG);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });

    }
}
