/*
 * Requests contribution data for one account from the contract's model and passes the parsed
 * Contribution to the view. Because the subscriber is built with Contribution.class, the response
 * maps to a single object, not a list. Errors and empty results leave the view unchanged.
 */
package com.ixvovel.mobile.main.login.Presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.Contribution;
import com.ixvovel.mobile.main.login.contract.ContributContract;

public class ContributPresenter extends ContributContract.Presenter {
    public void getContributInfo(String account_id) {
        mModel.getContributInfo(account_id).subscribe(new RxSubscriber<Contribution>(mContext, false, Contribution.class) {
            @Override
            protected void _onNext(Contribution contribution) {
                mView.setContribion(contribution);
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
