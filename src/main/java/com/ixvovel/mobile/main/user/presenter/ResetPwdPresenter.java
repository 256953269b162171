/*
 * Submits a password change through the model. When the server answers without data, it tells the
 * view through restPwdOk and then shows a long toast. Errors and no-data codes are ignored, so a
 * failed change produces no view callback.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.EditPwdRequestBean;
import com.ixvovel.mobile.main.user.contract.ResetPwdContract;
import com.selredex.lcommon.utils.ToastUtils;

import okhttp3.ResponseBody;

public class ResetPwdPresenter extends ResetPwdContract.Presenter {

    @Override
    public void editPassword(EditPwdRequestBean bean) {
        mModel.editPassword(bean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.restPwdOk();
                ToastUtils.show(mContext, 1, "密码已修改，请使用新密码登录!", Toast.LENGTH_LONG);

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }
}
