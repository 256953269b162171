/*
 * Contract for a voucher list and a use action. The Presenter methods take a MyVoucherRequest or a
 * UserVouchetReqeust, the same-named Model calls return raw ResponseBody Observables, and the View
 * receives a MyVoucher list, onUseOk or setNoData.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.http.request.MyVoucherRequest;
import com.ixvovel.mobile.http.request.UserVouchetReqeust;
import com.ixvovel.mobile.main.user.bean.MyVoucher;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface MyVoucherContract {

    interface View {

        void setMyVoucher(List<MyVoucher> list);

        void onUseOk();

        void setNoData();
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> myVoucherList(MyVoucherRequest request);

        Observable<ResponseBody> onUseVoucher(UserVouchetReqeust request);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void myVoucherList(MyVoucherRequest request);

        public abstract void onUseVoucher(UserVouchetReqeust request);

    }

}
