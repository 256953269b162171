/*
 * Runs the task detail screen's three requests: it loads one task into an AgentInfoBean for the
 * view and reports join and cancel results. For join and cancel the response body is not read; the
 * view hears of success only from the _onNextNoData callback.
 */
package com.ixvovel.mobile.main.agent.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.agent.bean.AgentInfoBean;
import com.ixvovel.mobile.main.agent.contract.AgentTaskInfoContract;

import okhttp3.ResponseBody;

public class AgentTaskInfoPresenter extends AgentTaskInfoContract.Presenter {

    @Override
    public void getTaskInfo(String account_id, String active_id) {
        // Uses the two-argument RxSubscriber constructor with a plain class because the response
        // is a single bean, not a list.
        mModel.getTaskInfo(account_id,active_id).subscribe(new RxSubscriber<AgentInfoBean>(this.mContext,AgentInfoBean.class) {
            @Override
            protected void _onNext(AgentInfoBean agentInfoBean) {
                mView.setAgentTaskInfo(agentInfoBean);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            // No response code is checked here, unlike the list requests, which act on 902.
            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void brokerTaskJoin(String active_id, String account_id) {
        // The arguments go to the model in active-then-account order, matching the contract.
        mModel.brokerTaskJoin(active_id,account_id).subscribe(new RxSubscriber<ResponseBody>(this.mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.brokerTaskJoinOk();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void brokerTaskCancle(String active_id, String account_id) {
        // Same flow as join: _onNext ignores the body, and brokerTaskCancleOk fires from
        // _onNextNoData.
        mModel.brokerTaskCancle(active_id,account_id).subscribe(new RxSubscriber<ResponseBody>(this.mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.brokerTaskCancleOk();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }
}
