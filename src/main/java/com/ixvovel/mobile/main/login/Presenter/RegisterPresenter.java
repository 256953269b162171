/*
 * Handles registration: requesting a registration code, and submitting account, type and code to
 * get default registration data back. Both calls subscribe an RxSubscriber to mModel, pass results
 * to mView, and show server errors and selected response codes as toasts.
 */
package com.ixvovel.mobile.main.login.Presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.DefRegister;
import com.ixvovel.mobile.main.login.contract.RegisterContract;
import com.selredex.lcommon.utils.ToastUtils;

import okhttp3.ResponseBody;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void register() {
    }

    @Override
    public void getVerifiCode(String account, String type) {
        // The code purpose is fixed to "RegCode". 908 toasts that the number is already registered
        // and 922 that registration is closed during internal testing; other codes are silent.
        mModel.getVerifiCode("RegCode", account, type)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.getVerifiCode();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        if (responseCode == 908) {
                            ToastUtils.show(mContext, "手机号已被注册", Toast.LENGTH_LONG);
                        } else if (responseCode == 922) {
                            ToastUtils.show(mContext, "内测期暂不开放注册", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    @Override
    public void setRegView(String account, String type, String code) {
        // There are two success paths: with data, the parsed DefRegister goes to
        // mView.getDefRegister, and without data mView.getRegView is called.
        mModel.getRegView(account, type, code)
                .subscribe(new RxSubscriber<DefRegister>(mContext, DefRegister.class) {

                    @Override
                    protected void _onNext(DefRegister defRegister) {
                        mView.getDefRegister(defRegister);
                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.getRegView();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // Here 903 means the number is already registered, the opposite message to
                        // 903 in LoginPresenter.login. 999 shows "operation failed" and 910 "wrong
                        // code".
                        if (responseCode == 903) {
                            ToastUtils.show(mContext, "手机号已被注册", Toast.LENGTH_LONG);
                        } else if (responseCode == 999) {
                            ToastUtils.show(mContext, "操作失败", Toast.LENGTH_LONG);
                        } else if (responseCode == 910) {
                            ToastUtils.show(mContext, "验证码错误", Toast.LENGTH_LONG);
                        }
                    }
                });
    }
}
