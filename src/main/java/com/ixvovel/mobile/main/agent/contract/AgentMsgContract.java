package com.ixvovel.mobile.main.agent.contract;

import com.ixvovel.mobile.main.agent.bean.AgentMsg;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Ties the agent message screen together: the Model fetches a paged notice list and posts a join
 * on one notice, and the Presenter turns each response into a View call.
 */
public interface AgentMsgContract {
    /**
     * Unlike the agent screen's View, this View does not extend BaseView.
     */
    interface View{
        void setAgentMsgList(List<AgentMsg> agentMsgs);
        void noData();
        void setJoinOk();
    }
    interface Model extends BaseModel{
        Observable<ResponseBody> getMsgList(String account_id,String start,String limit);
        Observable<ResponseBody> getBrokerQueryJoin(String brokernotice_id,String type);
    }
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getMsgList(String account_id,String start,String limit);
        public abstract void getBrokerQueryJoin(String brokernotice_id,String type);

    }
}
