/*
 * Sends the selection screen's lookup and edit requests through mModel and handles each reply in
 * an RxSubscriber. The industry and job lookups subscribe with callbacks that all do nothing, so
 * their replies never reach the view. editInfo is the one request with visible effects: it
 * notifies the view on an empty-data success and shows a toast on error.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.contract.UserInfoSelectContract;
import com.selredex.lcommon.utils.ToastUtils;

import okhttp3.ResponseBody;

public class UserInfoSelectPresenter extends UserInfoSelectContract.Presenter {

    @Override
    public void getIndusty(String industry_id) {
        // The request is keyed by industry_id. All four callbacks are empty, so a success or a
        // failure here changes nothing on screen.
        mModel.getIndusty(industry_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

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
    public void getJob(String job_id) {
        // Same pattern as the industry lookup, keyed by job_id. Every outcome is ignored.
        mModel.getJob(job_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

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
    public void editInfo(String opt, String value) {
        // opt names the field being edited and value is its new content. Both are passed to the
        // model unchanged.
        mModel.editInfo(opt, value)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    // Success is reported only through the no-data path. A reply carrying a body
                    // goes to _onNext, which does nothing, so editInfoOk is not called in that
                    // case.
                    @Override
                    protected void _onNextNoData() {
                        mView.editInfoOk();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors use the ToastUtils overload that takes an extra int argument
                        // before the message.
                        ToastUtils.show(mContext, 2, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }
}
