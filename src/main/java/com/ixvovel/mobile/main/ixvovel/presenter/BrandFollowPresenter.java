/*
 * Sends three brand-follow requests through the model and relays the results to the view: the tag
 * list, the follow action and adding tags. Each call subscribes an RxSubscriber whose callbacks
 * split outcomes into data, success without data, error and a numeric no-data code. Each method
 * reacts to only one or two of these, and any other outcome leaves the view untouched. The methods
 * are independent and share only the inherited model, view and context.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.BrandAddTagsReqeust;
import com.ixvovel.mobile.http.request.BrandFollowRequest;
import com.ixvovel.mobile.http.request.BrandTagsRequest;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFollow;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandFollowContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Desc   : 关注品牌
 */
public class BrandFollowPresenter extends BrandFollowContract.Presenter {
    @Override
    public void getTags(BrandTagsRequest request) {
        mModel.getTags(request).subscribe(new RxSubscriber<List<BrandTag2Bean>>(mContext, new TypeToken<List<BrandTag2Bean>>() {}.getType(), false) {
            @Override
            protected void _onNext(List<BrandTag2Bean> mBrandTags) {
                // Every tag's show flag is cleared before the list reaches the view, so the view
                // gets all tags with show set to false whatever the server sent.
                for (int i=0;i<mBrandTags.size();i++){
                    mBrandTags.get(i).setShow(false);
                }
                mView.setBrandTags(mBrandTags);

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
    public void followBrand(BrandFollowRequest request) {
        mModel.followBrand(request).subscribe(new RxSubscriber<BrandFollow>(mContext,false,BrandFollow.class) {
            @Override
            protected void _onNext(BrandFollow brandFollow) {
                mView.followBrandOk(brandFollow);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {
                // Only code 913 is reported to the view as a failed follow; other no-data codes
                // are dropped.
                if (code==913){
                    mView.followBrandFail();
                }
            }
        });
    }

    @Override
    public void addTags(BrandAddTagsReqeust reqeust) {
        mModel.addTags(reqeust).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // Adding tags counts as successful only when the response carries no data; a body
                // delivered through _onNext is not forwarded.
                mView.setAddTags();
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
