/*
 * Fetches the praise list for customer_id, paged by the string start and limit, and passes it to
 * mView.setPraiseList. The dialog flag is on, and a TypeToken for List<BrandCircleResponseBean>
 * gives the subscriber the element type. An error calls mView.setError, code 902 calls
 * mView.noData, and every other outcome is ignored.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.CirclePraiseContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CirclePraisePresenter extends CirclePraiseContract.Presenter {

  @Override
  public void getPraiseList(String customer_id, String start, String limit) {
    mModel.getPraiseList(customer_id, start, limit).subscribe(
        new RxSubscriber<List<BrandCircleResponseBean>>(mContext, true, new TypeToken<List<BrandCircleResponseBean>>() {
        }.getType(), false) {
          @Override
          protected void _onNext(List<BrandCircleResponseBean> bean) {
            mView.setPraiseList(bean);
          }

          @Override
          protected void _onNextNoData() {
          }

          @Override
          protected void _onError(String message) {
            mView.setError();
          }

          @Override
          protected void _NoData(int code) {
            if (code == 902) {
              mView.noData();
            }
          }
        }
    );
  }
}
