/*
 * Drives the integral screen with two independent requests. One parses the integral data as a
 * single HomeIntegralBean and shows it. The other parses a share reply as a ShareBean and hands
 * its URL back to the view. Both decode with a class literal because each reply is one object, and
 * every failure or no-data callback is empty, so the view hears only of successes.
 */
package com.ixvovel.mobile.main.home.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.home.bean.HomeIntegralBean;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.home.contract.IntegralContart;

public class IntegralPresenter extends IntegralContart.Presenter {
    @Override
    public void getIntrgralData(String userId) {
        mModel.getIntrgralData(userId)
                .subscribe(new RxSubscriber<HomeIntegralBean>(mContext, false, HomeIntegralBean.class) {
                    @Override
                    protected void _onNext(HomeIntegralBean data) {
                        mView.setIntrgralData(data);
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
    public void setShare(String shareUrl, String code) {
        mModel.setShare(shareUrl, code)
                .subscribe(new RxSubscriber<ShareBean>(mContext, false, ShareBean.class) {
                    @Override
                    protected void _onNext(ShareBean data) {
                        // Only the URL string reaches the view; the rest of the ShareBean is
                        // dropped.
                        mView.getShareUrl(data.getUrl());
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
