/*
 * Fetches the comment message list for customer_id, paged by the string start and limit, and
 * passes it to mView.setCommentMsgList. The dialog flag is on, and a TypeToken for
 * List<BrandCircleResponseBean> gives the subscriber the element type. Errors call mView.setError,
 * code 902 calls mView.noData, and the no-data hook and other codes are silent.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.contract.CircleCommentContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CircleCommentPresenter extends CircleCommentContract.Presenter {

  @Override
  public void getCommentMsgList(String customer_id, String start, String limit) {
    mModel.getCommentMsgList(customer_id, start, limit).subscribe(
        new RxSubscriber<List<BrandCircleResponseBean>>(mContext, true, new TypeToken<List<BrandCircleResponseBean>>() {
        }.getType(), false) {
          @Override
          protected void _onNext(List<BrandCircleResponseBean> bean) {
            mView.setCommentMsgList(bean);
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
