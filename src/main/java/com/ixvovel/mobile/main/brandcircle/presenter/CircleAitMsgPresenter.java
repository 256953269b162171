/*
 * Loads the getAitMeList posts for customer_id, paged by the string start and limit, and hands the
 * list to mView.setAitMeList. The request runs with the dialog flag on and a TypeToken for
 * ArrayList<BrandCircleResponseBean> so the subscriber knows the list type. An error calls
 * mView.setError and code 902 calls mView.noData. A no-data reply or any other code leaves the
 * view alone.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.CircleAitMsgContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CircleAitMsgPresenter extends CircleAitMsgContract.Presenter {

  @Override
  public void getAitMeList(String customer_id, String start, String limit) {
    mModel.getAitMeList(customer_id, start, limit).subscribe(
        new RxSubscriber<List<BrandCircleResponseBean>>(mContext, true, new TypeToken<ArrayList<BrandCircleResponseBean>>() {
        }.getType(), false) {
          @Override
          protected void _onNext(List<BrandCircleResponseBean> bean) {
            mView.setAitMeList(bean);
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
        });
  }
}
