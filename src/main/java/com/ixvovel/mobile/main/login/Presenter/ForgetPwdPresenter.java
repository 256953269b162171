/*
 * Runs password recovery in two steps: request a verification code for a mobile number, then
 * submit the reset request. For either step, success comes through the subscriber's no-data hook
 * and tells the view codeOk or findPasswordOk. Errors and certain no-data codes become long
 * toasts. Nothing here enforces the order of the two calls; the view decides when each runs.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.ForgetPwdRequestBean;
import com.ixvovel.mobile.main.login.contract.ForgetPwdContract;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import okhttp3.ResponseBody;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {
    public void getVerifiCode(String mobile, String codeType) {
        LogUtil.showLog("TAG", "account-->" + mobile + "--type" + codeType);
        // The literal "FindPasswordCode" is passed as the first model argument, ahead of the
        // caller's mobile number and code type.
        mModel.getVerifiCode("FindPasswordCode", mobile, codeType).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.codeOk();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int errorCode) {
                // Only code 909 gets a message, saying the number is not registered yet; other
                // codes pass silently.
                if (errorCode == 909) {
                    ToastUtils.show(mContext, "手机号还未注册，请先注册", Toast.LENGTH_LONG);
                }
            }
        });
    }

    public void findPassword(ForgetPwdRequestBean bean) {
        mModel.findPassword(bean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
            }

            @Override
            protected void _onNextNoData() {
                mView.findPasswordOk();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int errorCode) {
                // Code 910 reports a wrong verification code and 903 an unregistered number; any
                // other code shows nothing.
                if (errorCode == 910) {
                    ToastUtils.show(mContext, "验证码错误，请重新输入", Toast.LENGTH_LONG);
                } else if (errorCode == 903) {
                    ToastUtils.show(mContext, "手机号码未注册，请先注册", Toast.LENGTH_LONG);
                }
            }
        });

    }
}
