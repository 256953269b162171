/*
 * Declares the contract for listing a brand's vouchers and receiving one. Each request is wrapped
 * in its own request object, and the Presenter and Model use the same object. The View receives
 * the voucher list, setNoData, or onGiveSuccess.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.http.request.BrandVoucherRequest;
import com.ixvovel.mobile.http.request.GiveVoucherRequest;
import com.ixvovel.mobile.main.ixvovel.bean.BrandVoucher;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandVoucherContract {

    interface View{

        void setVoucher(List<BrandVoucher> vouchers);

        void setNoData();

        /**
         * onGiveSuccess carries no data, so a refreshed list has to be requested again through
         * getBrandVoucherList.
         */
        void onGiveSuccess();

    }

    interface Model extends BaseModel{

        // 品牌红包列表
        Observable<ResponseBody> getBrandVoucherList(BrandVoucherRequest request);

        // 品牌红包领取
        Observable<ResponseBody> onGiveVoucher(GiveVoucherRequest request);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getBrandVoucherList(BrandVoucherRequest request);

        public abstract void onGiveVoucher(GiveVoucherRequest request);

    }

}
