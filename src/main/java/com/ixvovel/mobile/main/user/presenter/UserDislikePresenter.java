/*
 * Manages two block lists, one of brands and one of users, each with a fetch and a delete that
 * refreshes it. A fetch passes the parsed list to its own view setter, shows any error message as
 * a long toast, and calls noData for every no-data code. A delete calls delOk on success and then
 * runs the matching fetch again. The view therefore gets an updated list, or noData, after the
 * confirmation.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.DisLikeResponseBean;
import com.ixvovel.mobile.main.user.contract.UserDislikeBrandContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.List;

import okhttp3.ResponseBody;

public class UserDislikePresenter extends UserDislikeBrandContract.Presenter {
    @Override
    public void getDislikeBrandList() {
        mModel.getDislikeBrandList()
                .subscribe(new RxSubscriber<List<DisLikeResponseBean>>(mContext, true, new TypeToken<List<DisLikeResponseBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<DisLikeResponseBean> disLikeResponseBeen) {
                        mView.setDislikeBrandList(disLikeResponseBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, 2, message, Toast.LENGTH_LONG);

                    }

                    @Override
                    protected void _NoData(int codeNo) {
                        // Any no-data code, whatever its value, puts the view in its empty state;
                        // both list fetches share this callback.
                        mView.noData();
                    }
                });
    }

    @Override
    public void getDislikeUserList() {
        mModel.getDislikeUserList()
                .subscribe(new RxSubscriber<List<DisLikeResponseBean>>(mContext, true, new TypeToken<List<DisLikeResponseBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<DisLikeResponseBean> disLikeResponseBeen) {
                        mView.setDislikeUserList(disLikeResponseBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, 2, message, Toast.LENGTH_LONG);

                    }

                    @Override
                    protected void _NoData(int codeNo) {
                        mView.noData();
                    }
                });
    }

    @Override
    public void delDislikeBrand(String myaccount_id) {
        mModel.delDislikeBrand(myaccount_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.delOk();
                        // Reloading after delOk gives the view a new brand list; without it this
                        // presenter would send nothing after the delete but the confirmation.
                        getDislikeBrandList();

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, 2, message, Toast.LENGTH_LONG);

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void delMyDislikeUser(String myaccount_id) {
        mModel.delMyDislikeUser(myaccount_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.delOk();
                        // Same refresh order for users: delOk first, then a new getDislikeUserList
                        // request whose result goes to setDislikeUserList, a toast or noData.
                        getDislikeUserList();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.show(mContext, 2, message, Toast.LENGTH_LONG);

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }
}
