/*
 * Presenter for brand tags and following. getTags loads tag groups and flattens all of their child
 * tags into one list before giving it to the view. addTags sends the chosen tags. followBrand and
 * followSeries both report to followBrandOk on success and to followBrandFail on code 913, so the
 * view cannot tell which of the two calls finished.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTagContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BrandTagPresenter extends BrandTagContract.Presenter{
    @Override
    public void getTags(String brand_id) {
        // The TypeToken here names List<BrandTag>, not ArrayList as in the other presenters.
        mModel.getTags(brand_id).subscribe(new RxSubscriber<List<BrandTag>>(mContext,new TypeToken<List<BrandTag>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandTag> brandTags) {
                // The loops walk each group and then each of its children, in order. For example,
                // groups with 3 and 2 children give a list of 5, with the first group's children
                // first. Every group must return a non-null child list, or the inner loop fails.
                // With no groups the view gets an empty list.
                List<BrandTag.ChildtagBean> childtagBeen=new ArrayList<>();
                for (int i = 0; i < brandTags.size(); i++) {
                    BrandTag brandTag=brandTags.get(i);
                    for (int j = 0; j < brandTag.getChildtag().size(); j++) {
                        // New ChildtagBean objects are built so that the selection flag and parent
                        // marker are set on copies, and the parsed server objects stay unchanged.
                        BrandTag.ChildtagBean childtagBean= new BrandTag.ChildtagBean();
                        // The selection flag starts at 0 on every tag, so each load clears any
                        // earlier selection.
                        childtagBean.setIsSelect(0);
                        childtagBean.set_id(brandTag.getChildtag().get(j).get_id());
                        childtagBean.setBrandclass_id(brandTag.getChildtag().get(j).getBrandclass_id());
                        childtagBean.setName(brandTag.getChildtag().get(j).getName());
                        childtagBean.setType(brandTag.getChildtag().get(j).getType());
                        // pid holds the parent group's type, not its id, so each child records the
                        // type of the group it came from.
                        childtagBean.setPid(brandTag.getType());
                        childtagBeen.add(childtagBean);
                    }
                }
                mView.setBrandTags(childtagBeen);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }
            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void addTags(String account_id, String brand_id, String tags) {
        // The tags string is forwarded as given; the caller builds its format.
        mModel.addTags(account_id,brand_id,tags).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setAddTags();
            }

            @Override
            protected void _onError(String message) {

            }
            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void followBrand(String brand_id, String account_id, String series) {
        // Success of the follow call is reported through the no-data callback.
        mModel.followBrand(brand_id,account_id,series).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.followBrandOk();
            }

            @Override
            protected void _onError(String message) {

            }
            @Override
            protected void _NoData(int responseCode) {
                switch (responseCode){
                    // Code 913 reports a failed follow, and the default branch ignores all other
                    // codes.
                    case 913:
                        mView.followBrandFail();
                        break;
                    default:

                        break;
                }
            }
        });
    }

    @Override
    public void followSeries(String brand_id, String series) {
        // followSeries sends no account_id but shares followBrand's view callbacks and its 913
        // handling.
        mModel.followSeries(brand_id,series).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.followBrandOk();
            }

            @Override
            protected void _onError(String message) {

            }
            @Override
            protected void _NoData(int responseCode) {
                switch (responseCode){
                    case 913:
                        mView.followBrandFail();
                        break;
                    default:

                        break;
                }
            }
        });
    }
}
