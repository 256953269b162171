/*
 * Fetches coupon notices for customer_id, paged by the integer start and limit, without a dialog,
 * and passes the list to mView.setCouponNoticeList. Only code 902 reaches the view, through
 * setNoData. The no-data and error hooks are empty, so a failure leaves the screen as it was.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.CouponNoticeBean;
import com.ixvovel.mobile.main.brandcircle.contract.CouponNoticeContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CouponNoticePresenter extends CouponNoticeContract.Presenter {

  @Override
  public void getCouponNotice(String customer_id, int start, int limit) {
    mModel.getCouponNotice(customer_id, start, limit).subscribe(new RxSubscriber<List<CouponNoticeBean>>(mContext,
        false, new TypeToken<List<CouponNoticeBean>>() {
    }.getType(), false) {
      @Override
      protected void _onNext(List<CouponNoticeBean> noticeBeen) {
        mView.setCouponNoticeList(noticeBeen);
      }

      @Override
      protected void _onNextNoData() {

      }

      @Override
      protected void _onError(String message) {

      }

      @Override
      protected void _NoData(int code) {
        if (code == 902) {
          mView.setNoData();
        }
      }
    });
  }
}
