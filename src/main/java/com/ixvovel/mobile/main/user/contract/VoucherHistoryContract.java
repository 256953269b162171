/*
 * Declares the MVP contract for a voucher history list: the Model sends a VoucherHistoryRequest
 * and returns a raw ResponseBody observable, the Presenter exposes the same call, and the View
 * receives the parsed VoucherHistory list or a no-data signal.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.http.request.VoucherHistoryRequest;
import com.ixvovel.mobile.main.user.bean.VoucherHistory;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface VoucherHistoryContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getVoucherHistory(VoucherHistoryRequest request);
    }

    interface View {
        void setVoucherLog(List<VoucherHistory> histories);
        void setNoData();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVoucherHistory(VoucherHistoryRequest request);
    }
}
