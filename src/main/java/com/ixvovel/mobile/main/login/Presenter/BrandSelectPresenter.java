/*
 * Fetches brand categories, brands for a category or second-level category, and keyword search
 * results from the contract's model, and hands each list to the matching view setter. Each request
 * subscribes an anonymous RxSubscriber built with a Gson TypeToken for the list type, so results
 * arrive already typed. Only getBrandListBySecondClass reports errors and empty results to the
 * view, and only getSearchBrand tells the user about an empty search. getBrandListByClass logs its
 * result without touching the view, and the presenter keeps no state of its own.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.login.bean.CategroyBean;
import com.ixvovel.mobile.main.login.contract.BrandSelectContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandSelectPresenter extends BrandSelectContract.Presenter {
    public void getBrandClass(String pid) {
        mModel.getBrandClass(pid).subscribe(new RxSubscriber<List<CategroyBean>>(mContext, new TypeToken<ArrayList<CategroyBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<CategroyBean> t) {
                mView.setBrandClass(t);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {

            }
        });
    }

    public void getBrandByClass(String classId) {

        mModel.getBrandByClass(classId).subscribe(new RxSubscriber<List<BrandBean>>(mContext, new TypeToken<ArrayList<BrandBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandBean> t) {
                // The whole list is logged through toString before the view gets it, so a large
                // response produces a long log line.
                LogUtil.showLog("msg----brandByClass:" + t.toString());
                mView.setBrandByClass(t);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {

            }
        });
    }

    public void getBrandListBySecondClass(String classId) {
        mModel.getBrandListBySecondClass(classId).subscribe(new RxSubscriber<List<BrandBean>>(mContext, new TypeToken<ArrayList<BrandBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandBean> t) {
                mView.setBrandListBySecondClass(t);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String message) {
                mView.onError();
            }

            @Override
            protected void _NoData(int errorCode) {
                // Only error code 902 counts as an empty result for the view; any other code
                // passed here is ignored.
                if (errorCode == 902) {
                    mView.noData();
                }
            }
        });
    }

    public void getSearchBrand(String keywords) {
        // This search passes true as the second constructor argument, where the other loaders here
        // omit it or pass false, and its TypeToken names List rather than ArrayList.
        mModel.getSearchBrand(keywords).subscribe(new RxSubscriber<List<BrandBean>>(mContext, true, new TypeToken<List<BrandBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandBean> brandBeanList) {
                mView.setSearchBrand(brandBeanList);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {
                // Every no-data outcome, not one specific code, shows a long toast saying no
                // matching brand was found.
                ToastUtils.show(mContext, "没有找到相关品牌", Toast.LENGTH_LONG);
            }
        });
    }

    public void getBrandListByClass(String classId) {
        mModel.getBrandListByClass(classId).subscribe(new RxSubscriber<List<BrandClassifyItemDetailBean>>(mContext, false, new TypeToken<ArrayList<BrandClassifyItemDetailBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandClassifyItemDetailBean> t) {
                // The result is only logged; no view method receives it.
                LogUtil.showLog("msg----brandL" + t.toString());
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {

            }
        });
    }
}
