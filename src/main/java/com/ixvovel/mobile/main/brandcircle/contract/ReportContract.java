/*
 * Declares the contract for reporting: loading the report categories and submitting a report made
 * of four string fields. The presenter's names differ from the model's, getReportClass for
 * getReportList and addReport for reportAdd.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.ReportBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ReportContract {
  interface Model extends BaseModel {
    Observable<ResponseBody> getReportList();

    Observable<ResponseBody> reportAdd(String reportShowUuid, String reportBy,
        String reportCause, String reportDesc);
  }

  interface View {
    void reportOk();

    /**
     * Despite its name, this is a callback that receives the loaded list rather than a request.
     */
    void getReportClassList(List<ReportBean> list);
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getReportClass();

    public abstract void addReport(String reportShowUuid, String reportBy,
        String reportCause, String reportDesc);
  }
}
