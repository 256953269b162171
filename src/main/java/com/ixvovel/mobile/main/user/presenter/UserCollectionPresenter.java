/*
 * Loads the user's collected brands and deletes one by account id, then reloads the list after a
 * delete. getCollection gives the view a parsed list, shows a long toast when the reply carries no
 * data, or calls noData when the server sends code 902. delMyCollect calls delMyCollectOk and then
 * runs getCollection again.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.user.contract.UserCollectionContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.List;

import okhttp3.ResponseBody;

public class UserCollectionPresenter extends UserCollectionContract.Presenter {
    @Override
    public void getCollection() {
        mModel.getCollection()
                .subscribe(new RxSubscriber<List<BrandBean>>(mContext, true, new TypeToken<List<BrandBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandBean> brandBeen) {
                        mView.setCollection(brandBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                        // An empty data reply is shown only as a toast; the view gets no call
                        // here.
                        ToastUtils.show(mContext, 2, "未找到相关记录", Toast.LENGTH_LONG);

                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int codeNo) {
                        // Only code 902 switches the view to its empty state; any other code is
                        // ignored.
                        if (codeNo == 902) {
                            mView.noData();
                        }
                    }
                });
    }

    @Override
    public void delMyCollect(String myaccount_id) {
        mModel.delMyCollect(myaccount_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class, false) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.delMyCollectOk();
                        // The refetch runs after delMyCollectOk, so the view learns of the
                        // deletion first and then receives the new result through setCollection,
                        // the toast or noData.
                        getCollection();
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
