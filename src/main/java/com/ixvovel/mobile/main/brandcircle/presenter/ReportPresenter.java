/*
 * Fetches the list of report categories and submits a report, each by subscribing an RxSubscriber
 * to an observable from the inherited model and calling back the inherited view. Both error
 * handlers are empty, so a failed request leaves the view unchanged.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.ReportBean;
import com.ixvovel.mobile.main.brandcircle.contract.ReportContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

public class ReportPresenter extends ReportContract.Presenter {

    @Override
    public void getReportClass() {

        // A TypeToken is used here rather than a class literal so the subscriber knows the list's
        // element type.
        mModel.getReportList().subscribe(new RxSubscriber<List<ReportBean>>(mContext,false,new TypeToken<List<ReportBean>>(){}.getType(),false){
            @Override
            protected void _onNext(List<ReportBean> reportBeans) {
               mView.getReportClassList(reportBeans);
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
    public void addReport(String account_id, String barticle_id, String bbtype, String breport_content) {
        // Success reaches the view only through _onNextNoData; if the subscriber delivers a body
        // to _onNext instead, reportOk is not called.
        mModel.reportAdd(account_id,barticle_id,bbtype,breport_content).subscribe(new RxSubscriber<ResponseBody>(mContext,true,ResponseBody.class){
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.reportOk();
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
