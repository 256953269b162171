/*
 * Loads notices for the given UserNoticeRequestBean and passes the parsed list of
 * UserNoticeResponseBean straight to setNotice, with no sorting or copying.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.UserNoticeRequestBean;
import com.ixvovel.mobile.main.user.bean.UserNoticeResponseBean;
import com.ixvovel.mobile.main.user.contract.UserNotiContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserNotiPresenter extends UserNotiContract.Presenter {
    @Override
    public void getNotice(UserNoticeRequestBean bean) {
        // The anonymous TypeToken keeps the generic element type, so the reply is parsed as a List
        // of UserNoticeResponseBean.
        mModel.getNotice(bean).subscribe(new RxSubscriber<List<UserNoticeResponseBean>>(mContext, true, new TypeToken<List<UserNoticeResponseBean>>(){}.getType(), false) {
            @Override
            protected void _onNext(List<UserNoticeResponseBean> responseBeans) {
                mView.setNotice(responseBeans);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }
}
