/*
 * Fetches invite data for one account through the model's getInviteUser and passes the single
 * parsed InviteUserBean to the view; onInviteUser overrides the contract's declared method. Errors
 * and empty results make no view call, so the view keeps whatever it showed before.
 */
package com.ixvovel.mobile.main.login.Presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.login.contract.InviteUserContract;

public class InviteUserPresenter extends InviteUserContract.Presenter {
    @Override
    public void onInviteUser(String account_id) {
        mModel.getInviteUser(account_id).subscribe(new RxSubscriber<InviteUserBean>(mContext,false,InviteUserBean.class) {

            @Override
            protected void _onNext(InviteUserBean inviteUserBean) {
                mView.setInviteUser(inviteUserBean);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {

            }
        });

    }
}
