/*
 * Drives the assessment game: understandTest fetches questions and hands the parsed bean to the
 * view, and understandTestAnswer submits one answer and forwards the parsed result. Each
 * subscriber is built from the context and the target class, and the submit subscriber adds a true
 * flag that the fetch does not pass. Both ignore error and empty outcomes, so the view only hears
 * of success.
 */
package com.ixvovel.mobile.main.institute.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.institute.bean.UnderstandingGaemQBean;
import com.ixvovel.mobile.main.institute.bean.UnderstandingResult;
import com.ixvovel.mobile.main.institute.contract.UnderstandingGameContract;

public class UnderstandingGamePresenter extends UnderstandingGameContract.Presenter {

    @Override
    public void understandTest(String account_id) {
        mModel.understandTest(account_id).subscribe(new RxSubscriber<UnderstandingGaemQBean>(mContext, UnderstandingGaemQBean.class) {
            @Override
            protected void _onNext(UnderstandingGaemQBean understandingGaemQBean) {
                mView.getUnderstandTestQ(understandingGaemQBean);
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
    public void understandTestAnswer(String accountid, String understand_id, String result) {
        // The view gets submitOK only after a successful parse; a failed submission produces no
        // callback at all.
        mModel.understandTestAnswer(accountid, understand_id, result).subscribe(new RxSubscriber<UnderstandingResult>(mContext, true, UnderstandingResult.class) {
            @Override
            protected void _onNext(UnderstandingResult responseBody) {
                mView.submitOK(responseBody);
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
