/*
 * Defines the contract for a paged coupon notice list. Unlike the other message lists, page size
 * and page number are ints here, and the view has only setNoData and a list setter, with no error
 * callback.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.CouponNoticeBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface CouponNoticeContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getCouponNotice(String userId, int pageSize, int pageNum);
    }

    interface View {
        void setNoData();

        void setCouponNoticeList(List<CouponNoticeBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getCouponNotice(String userId, int pageSize, int pageNum);
    }
}
