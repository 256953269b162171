/*
 * Backs the cash-income screen with six independent requests, each subscribing an RxSubscriber to
 * an observable from the inherited model and reporting to the inherited view. getUserInfo and
 * getMenerInfo1 deliver parsed beans and show a long toast with the error message on failure.
 * withdraw and withdrawCode signal success through withdrawOk and withdrawCodeOk, but only when
 * the reply has no data. getWxOauth2 and getWxUserInfo receive raw strings and parse them into
 * WxLoginBean and WxUserInfo. Nothing in the class orders these calls, so any sequencing is up to
 * the caller.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.login.bean.WxUserInfo;
import com.ixvovel.mobile.main.user.bean.InComeBean;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.bean.WithdrawRequestBean;
import com.ixvovel.mobile.main.user.contract.UserCashIncomeContract;
import com.selredex.lcommon.utils.ToastUtils;

import okhttp3.ResponseBody;

/**
 * 现金收益
 */
public class CashIncomePresenter extends UserCashIncomeContract.Presenter {

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo() {
        // No user id is passed, so whatever identifies the user is supplied inside the model.
        mModel.getUserInfo()
                .subscribe(new RxSubscriber<UserInfoReponseBean>(mContext, false, UserInfoReponseBean.class) {

                    @Override
                    protected void _onNext(UserInfoReponseBean userInfoReponseBean) {
                        mView.setUserInfoBean(userInfoReponseBean);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        // This toast is the only way an error here reaches the user; it is shown
                        // long and carries the message the subscriber supplies.
                        ToastUtils.show(mContext, 2, message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }

    @Override
    public void getMenerInfo1() {
        // The presenter's getMenerInfo1 calls the model's getMenberInfo1. The spellings differ, so
        // search for both when tracing this path.
        mModel.getMenberInfo1()
                .subscribe(new RxSubscriber<InComeBean>(mContext, false, InComeBean.class) {


                    @Override
                    protected void _onNext(InComeBean inComeBean) {

                        mView.setInComeBena(inComeBean);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext,2,message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }

    @Override
    public void withdraw(WithdrawRequestBean withdrawRequestBean) {
        // Success is signalled only through _onNextNoData. A reply with a parsed body goes to the
        // empty _onNext, and withdrawOk is not called in that case.
        mModel.withdraw(withdrawRequestBean)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class, false) {

                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {

                        mView.withdrawOk();

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }

    @Override
    public void withdrawCode(String money) {
        // money is passed as a String and reaches the model unchanged, with no range or format
        // check in this method.
        mModel.withdrawCode(money)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class, false) {


                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {

                        mView.withdrawCodeOk();
                    }

                    @Override
                    protected void _onError(String message) {
                        // This toast uses the overload without the extra int argument that the
                        // other two error toasts in this class pass.
                        ToastUtils.show(mContext,message, Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });
    }


    @Override
    public void getWxOauth2(String appid, String secret, String code, String grant_type) {
        mModel.getWxOauth2(appid, secret, code, grant_type)
                .subscribe(new RxSubscriber<String>(mContext, String.class, true, true) {
                    @Override
                    protected void _onNext(String s) {
                        WxLoginBean wxLoginBean = WxLoginBean.objectFromData(s);
                        mView.getWxOauth2(wxLoginBean);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });


    }

    @Override
    public void getWxUserInfo(String access_token, String openid) {
        // The reply is parsed by WxUserInfo.objectFromData in _onNext. A failed request reaches
        // only the empty _onError, so the view gets no callback.
        mModel.getWxUserInfo(access_token, openid)
                .subscribe(new RxSubscriber<String>(mContext, String.class, true, true) {
                    @Override
                    protected void _onNext(String s) {
                        WxUserInfo wxUserInfo = WxUserInfo.objectFromData(s);
                        mView.getWxUserInfo(wxUserInfo);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {

                    }
                });


    }
}
