/*
 * Fetches one user's profile by id and reshapes it for display. The parsed UserInfoReponseBean is
 * turned into a list of UserInfoFillIn rows by the presenter's OptionalUtils before setUserInfo
 * receives it.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.OptionalUtils;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.contract.PersonalDetailsContract;

import java.util.List;

/**
 * 个人中心
 */
public class PersonalDetailsPresenter extends PersonalDetailsContract.Presenter {

    /**
     * A single OptionalUtils instance per presenter is reused for every getUserInfo reply.
     */
    OptionalUtils optionalUtils=new OptionalUtils();

    @Override
    public void getUserInfo(String id) {
        // Uses the two-argument RxSubscriber constructor, unlike the other presenters here, which
        // pass flags. The no-data, error and status callbacks are left empty.
        mModel.getUserInfo(id)
                .subscribe(new RxSubscriber<UserInfoReponseBean>(mContext, UserInfoReponseBean.class) {

                    @Override
                    protected void _onNext(UserInfoReponseBean userInfoList) {
                        List<UserInfoFillIn> userInfoFillin5 = optionalUtils.getUserInfoFillin5(userInfoList);
                        mView.setUserInfo(userInfoFillin5);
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
