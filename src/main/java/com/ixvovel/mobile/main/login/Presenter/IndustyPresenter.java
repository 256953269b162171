/*
 * Loads industry and job option lists and saves one edited profile field, passing results to the
 * view. Each list loader passes a Gson TypeToken for ArrayList of its bean type and treats any
 * no-data outcome as permission to save through isSave(true). editInfo follows the same flow as in
 * AreaSelectPresenter: success arrives through the no-data hook, and errors become a toast.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.IndustyBean;
import com.ixvovel.mobile.main.login.bean.JobBean;
import com.ixvovel.mobile.main.login.contract.IndustyContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class IndustyPresenter extends IndustyContract.Presenter {
    public void getIndusty(String id) {
        mModel.getIndusty(id).subscribe(new RxSubscriber<List<IndustyBean>>(mContext,new TypeToken<ArrayList<IndustyBean>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<IndustyBean> t) {
                mView.setIndusty(t);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {
                mView.isSave(true);
            }
        });
    }

    public void getJob(String id) {
        // The public method is named getJob but calls the model's getJobs, passing the same id
        // string.
        mModel.getJobs(id).subscribe(new RxSubscriber<List<JobBean>>(mContext,new TypeToken<ArrayList<JobBean>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<JobBean> jobBeen) {
                mView.setJob(jobBeen);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {
                // As in getIndusty, an empty job list does not block saving, whatever the error
                // code.
                mView.isSave(true);
            }
        });
    }
    public void editInfo(String type, String s) {
        mModel.editInfo(type,s).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.editInfoOk();
            }

            @Override
            protected void _onError(String message) {
                // The extra argument 2 goes to ToastUtils unchanged; this is the only failure the
                // user sees from this class.
                ToastUtils.show(mContext,2,message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int errorCode) {

            }
        });
    }
}
