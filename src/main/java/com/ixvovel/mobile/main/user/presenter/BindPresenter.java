/*
 * Drives the account-binding screen through three independent requests. Each method asks the
 * inherited mModel for an observable and subscribes an RxSubscriber whose callbacks report to the
 * inherited mView. ShowSecurity delivers a parsed BindBean. Security reports success through
 * bindOk when the reply has no data. getWxOauth2 parses a raw string into a WxLoginBean. The
 * methods share no state beyond mModel, mView and mContext, and none of them forwards an error or
 * no-data outcome to the view.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.WxLoginBean;
import com.ixvovel.mobile.main.user.bean.BindBean;
import com.ixvovel.mobile.main.user.contract.BindContract;

import okhttp3.ResponseBody;

/**
 * 绑定信息查询与绑定
 */
public class BindPresenter extends BindContract.Presenter {
    @Override
    public void ShowSecurity(String account_id) {
        // The subscriber parses the reply into a BindBean, so getBindInfo is called only when
        // there is a payload to parse.
        mModel.ShowSecurity(account_id)
                .subscribe(new RxSubscriber<BindBean>(mContext, false, BindBean.class) {

                    @Override
                    protected void _onNext(BindBean bindBean) {
                        mView.getBindInfo(bindBean);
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
    public void Security(String account_id, String type, String code) {
        // Binding success arrives through _onNextNoData, not _onNext. The view learns of it only
        // when the reply has no body to parse, and a reply that does carry data goes to the empty
        // _onNext.
        mModel.Security(account_id, type, code)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {

                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.bindOk();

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
    public void getWxOauth2(String appid, String secret, String code, String grant_type) {
        // Typing the subscriber as String with String.class hands the payload over raw, and
        // _onNext parses it here with WxLoginBean.objectFromData.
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
}
