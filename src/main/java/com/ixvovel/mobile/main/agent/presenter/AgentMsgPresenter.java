/*
 * Subscribes to the message model's requests and turns their callbacks into view calls: a parsed
 * notice list, a no-data signal on code 902, or a join confirmation.
 */
package com.ixvovel.mobile.main.agent.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.agent.bean.AgentMsg;
import com.ixvovel.mobile.main.agent.contract.AgentMsgContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

public class AgentMsgPresenter extends AgentMsgContract.Presenter {
    @Override
    public void getMsgList(String account_id, String start, String limit) {
        // The anonymous TypeToken subclass keeps the generic List<AgentMsg> type, which a plain
        // class literal would lose to erasure, so the subscriber can be given a list type.
        mModel.getMsgList(account_id,start,limit).subscribe(new RxSubscriber<List<AgentMsg>>(this.mContext,false, new TypeToken<List<AgentMsg>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<AgentMsg> agentMsgs) {
               // The list goes straight to the view, with no copying or filtering.
               mView.setAgentMsgList(agentMsgs);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            // Any code other than 902 makes no view call.
            @Override
            protected void _NoData(int responseCode) {
                // 902: the server has no data
                if(responseCode == 902){
                    mView.noData();
                }
            }
        });
    }

    @Override
    public void getBrokerQueryJoin(String brokernotice_id, String type) {
        // Join success reaches the view only through _onNextNoData; the body given to _onNext is
        // ignored.
        mModel.getBrokerQueryJoin(brokernotice_id,type).subscribe(new RxSubscriber<ResponseBody>(this.mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
            }

            @Override
            protected void _onNextNoData() {
                mView.setJoinOk();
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
