/*
 * Requests the signed-in user's profile and personal invite code through the model and passes each
 * parsed bean straight to the view. Each request has its own subscriber. Only a reply that carries
 * data reaches the view; no-data replies, errors and no-data codes are dropped.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.UserCenterReqeust;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.main.user.contract.UserCenterContract;

public class UserCenterPresenter extends UserCenterContract.Presenter {
    @Override
    public void getUserInfo(UserCenterReqeust user) {
        mModel.getUserInfo(user)
                .subscribe(new RxSubscriber<PersonalBean>(mContext, false, PersonalBean.class) {
                    @Override
                    protected void _onNext(PersonalBean personalBean) {
                        // The profile bean goes to the view as received; this presenter keeps no
                        // copy or other state.
                        mView.setUserInfo(personalBean);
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

    /**
     * 个人邀请码
     */
    @Override
    public void onInviteUser(String id) {
        mModel.getInviteUser(id)
                .subscribe(new RxSubscriber<InviteUserBean>(mContext, false, InviteUserBean.class) {
                    @Override
                    protected void _onNext(InviteUserBean inviteUserBean) {
                        // Same pattern as getUserInfo: the invite bean is forwarded unchanged, and
                        // nothing else in this subscriber calls the view.
                        mView.setInviteUser(inviteUserBean);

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
}
