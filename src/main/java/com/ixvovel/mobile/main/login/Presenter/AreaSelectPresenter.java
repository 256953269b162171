/*
 * Loads area lists and saves one edited profile field through the contract's model, passing each
 * asynchronous outcome to the view through an anonymous RxSubscriber. mModel, mView and mContext
 * are not declared here, so they come from the contract's Presenter base and must be set before
 * any call. The two area loaders call the same model method and differ only in how a no-data
 * outcome reaches the view.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.login.contract.AreaSelectContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class AreaSelectPresenter extends AreaSelectContract.Presenter {
    public void getAreaList(final String codes) {
        // The Gson TypeToken subclass keeps ArrayList<AreaBean> at runtime, which a Class literal
        // cannot express because of erasure.
        mModel.getAreaList(codes).subscribe(new RxSubscriber<List<AreaBean>>(mContext, false, new TypeToken<ArrayList<AreaBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<AreaBean> t) {
                mView.setAreaList(t);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {
                // Any no-data outcome, whatever its error code, tells the view it may save.
                mView.isSave(true);
            }
        });
    }

    public void editInfo(String type, String value) {
        mModel.editInfo(type,value).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // Success of the edit is reported only here, because the body handed to _onNext is
                // ignored.
                mView.editInfoOk();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext,2,message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int errorCode) {

            }
        });
    }
    public void getAreaList2(String id) {
        mModel.getAreaList(id).subscribe(new RxSubscriber<List<AreaBean>>(mContext, false, new TypeToken<ArrayList<AreaBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<AreaBean> t) {
                mView.setAreaList(t);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {
                // Unlike getAreaList, a no-data outcome becomes noData(-1), and the error code is
                // dropped.
                mView.noData(-1);

            }
        });
    }
}
