package com.ixvovel.mobile.main.login.Presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.ForgetPwdRequestBean;
import com.ixvovel.mobile.main.login.contract.ForgetPwdContract;
import com.selredex.lcommon.utils.LogUtil;

import okhttp3.ResponseBody;

/**
 * Presenter for password recovery: request a code, then submit the reset.
 */
public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {
    /**
     * The code type "FindPasswordCode" is fixed here; codeType is passed as a separate argument.
     */
    public void getVerifiCode(String mobile, String codeType) {
        // This log line writes the mobile number.
        LogUtil.showLog("TAG", "account-->" + mobile + "--type" + codeType);
        mModel.getVerifiCode("FindPasswordCode", mobile, codeType).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // Success comes as an empty payload, so the view is told the code was sent only
                // here.
                mView.codeOk();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {

            }
        });
    }

    /**
     * Submits the reset; like the code request, success is signalled by a reply with no data.
     */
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
            }

            @Override
            protected void _NoData(int errorCode) {
            }
        });

    }
}
