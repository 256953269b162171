/*
 * Fetches contribution user info for one account and hands the single parsed ContrbutionUserInfo
 * to the view. The @Override shows the method is declared by ContributionListContract.Presenter,
 * which also supplies mModel, mView and mContext.
 */
package com.ixvovel.mobile.main.login.Presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.ContrbutionUserInfo;
import com.ixvovel.mobile.main.login.contract.ContributionListContract;

public class ContributionPresenter extends ContributionListContract.Presenter {
    @Override
    public void getContributUserInfo(String account_id) {
        // Only a parsed result reaches the view; the other three hooks do nothing.
        mModel.getContributUserInfo(account_id).subscribe(new RxSubscriber<ContrbutionUserInfo>(mContext,false,ContrbutionUserInfo.class) {
            @Override
            protected void _onNext(ContrbutionUserInfo contrbutionUserInfo) {
                mView.setContribionUserInfo(contrbutionUserInfo);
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
