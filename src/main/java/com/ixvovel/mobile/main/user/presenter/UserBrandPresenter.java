/*
 * Loads the brands a user follows and cancels follows of brands or series, sending each request
 * through the model and each result to the view. getUserBran passes the parsed list to
 * setUserBran. Both cancel methods report success through the same callback, cancleFollowBrandOk,
 * and only when the server replies with no data payload. Errors and no-data codes are ignored in
 * every request here.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.UserBrandSelectResponseBean;
import com.ixvovel.mobile.main.user.contract.UserBrandContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

public class UserBrandPresenter extends UserBrandContract.Presenter {
    @Override
    public void getUserBran(String mybrandclass_id, String mybrand_id) {
        mModel.getUserBran(mybrandclass_id, mybrand_id)
                .subscribe(new RxSubscriber<List<UserBrandSelectResponseBean>>(mContext, false, new TypeToken<List<UserBrandSelectResponseBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<UserBrandSelectResponseBean> userBrandSelectResponseBeans) {
                        mView.setUserBran(userBrandSelectResponseBeans);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void cancleFollowBrand(String mybrandclass_id, String mybrand_id) {
        mModel.cancleFollowBrand(mybrandclass_id, mybrand_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class, false) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // A cancel succeeds through the empty-payload branch, not through _onNext,
                        // which is left empty for these calls.
                        mView.cancleFollowBrandOk();
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void cancleFollowSeries(String mybrandclass_id, String mybrand_id) {
        mModel.cancleFollowSeries(mybrandclass_id, mybrand_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class, false) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // Cancelling a series reuses the brand callback, so the view cannot tell
                        // which of the two cancels finished.
                        mView.cancleFollowBrandOk();
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }
}
