/*
 * Presenter for a brand tab that loads articles and sends an application for an account and brand.
 * The article call takes a long list of filter, location and paging values, passes them to the
 * model in the same order, and sends the parsed list to one of two view setters chosen by type.
 * The application call is confirmed through the no-data callback. Its only handled response code
 * shows a toast and does not notify the view.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTabInfoContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BrandTabInfoPresenter extends BrandTabInfoContract.Presenter{

    @Override
    public void getBrandArticle(final String type, String account_id, String brand_id, String article, String isall, String position, String longitude, String latitude, String start, String limit, String isabroad, String extra1, String extra2) {
        mModel.getBrandArticle(type,account_id,brand_id,article,isall,position,longitude,latitude,start,limit,isabroad,extra1,extra2).subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext,false,new TypeToken<ArrayList<BrandCircleResponseBean>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandCircleResponseBean> brandArticleBeen) {
                // Because the constant is on the left of equals, a null type simply matches
                // neither branch.
                if(AppConstant.BRAND_FANS.equals(type)){
                    mView.setFansData(brandArticleBeen);
                }else if(AppConstant.BRAND_MASTER.equals(type)){
                    // A type that matches neither AppConstant.BRAND_FANS nor
                    // AppConstant.BRAND_MASTER drops the loaded list, and the view is not told.
                    mView.setRedNetData(brandArticleBeen);
                }
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                // An error shows the error state; an empty result shows the no-data state through
                // code 902 below.
                mView.setError();
            }
            @Override
            protected void _NoData(int responseCode) {
                switch (responseCode){
                    case 902:
                        mView.setNoData();
                        break;
                }
            }
        });
    }

    @Override
    public void redNetApply(String account_id, String brand_id) {
        mModel.redNetApply(account_id,brand_id).subscribe(new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
               // A successful application is reported from the no-data callback.
               mView.getRedNetApply();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                switch (responseCode){
                    // Code 914 shows a long toast saying a repeat sign-up cannot be submitted. The
                    // view is not called, and every other code is ignored.
                    case 914:
                        ToastUtils.show(mContext,"不能重复提交报名",Toast.LENGTH_LONG);
                        break;
                }
            }
        });
    }
}
