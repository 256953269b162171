/*
 * Defines the task detail screen: the Model loads one task for an account and sends join or cancel
 * requests, and the Presenter reports the loaded bean, or the outcome of each request, to the
 * View.
 */
package com.ixvovel.mobile.main.agent.contract;

import com.ixvovel.mobile.main.agent.bean.AgentInfoBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface AgentTaskInfoContract {
    interface View{
        void setAgentTaskInfo(AgentInfoBean agentInfoBean);
        void brokerTaskJoinOk();
        void brokerTaskCancleOk();
    }

    interface Model extends BaseModel{
        Observable<ResponseBody> getTaskInfo(String account_id,String active_id);
        /**
         * Join and cancel take the active id first and the account id second, the reverse of
         * getTaskInfo.
         */
        Observable<ResponseBody> brokerTaskJoin(String active_id,String account_id);
        Observable<ResponseBody> brokerTaskCancle(String active_id,String account_id);
    }
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getTaskInfo(String account_id,String active_id);
        public abstract void brokerTaskJoin(String active_id,String account_id);
        public abstract void brokerTaskCancle(String active_id,String account_id);
    }
}
