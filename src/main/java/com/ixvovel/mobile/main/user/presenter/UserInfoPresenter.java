/*
 * Fetches the user's profile, turns it into the list of fill-in rows the view shows, and saves
 * single profile edits. Both requests report errors as a long toast carrying the server message. A
 * successful edit refetches the profile unless its type contains "公开".
 */
package com.ixvovel.mobile.main.user.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.OptionalUtils;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.contract.UserInfoContract;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.List;

import okhttp3.ResponseBody;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    /**
     * Converter that turns each UserInfoReponseBean into the UserInfoFillIn rows passed to
     * setUserInfo.
     */
    OptionalUtils optionalUtils = new OptionalUtils();

    @Override
    public void getUserInfo() {
        mModel.getUserInfo().subscribe(new RxSubscriber<UserInfoReponseBean>(mContext, false, UserInfoReponseBean.class) {
            @Override
            protected void _onNext(UserInfoReponseBean infoReponseBean) {
                List<UserInfoFillIn> list = optionalUtils.getUserInfoFillin2(infoReponseBean);
                mView.setUserInfo(list);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.show(mContext, 2, msg, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int code) {
            }
        });
    }

    @Override
    public void editInfo(String type, String value) {
        mModel.editInfo(type, value).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // Edits whose type contains "公开" skip the refetch, so the view keeps its current
                // rows. Every other edit that ends in _onNextNoData reloads the whole profile
                // through getUserInfo. A reply delivered through _onNext does not trigger the
                // refetch.
                if(!type.contains("公开")){
                    getUserInfo();
                }
            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.show(mContext, 2, msg, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }
}
