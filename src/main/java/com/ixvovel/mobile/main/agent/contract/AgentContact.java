/*
 * Declares the three roles of the agent screen: a Model that returns raw ResponseBody observables,
 * a Presenter that calls it, and a View that receives the parsed results. BasePresenter binds the
 * Presenter to both, and each Presenter request has a Model method with the same arguments.
 */
package com.ixvovel.mobile.main.agent.contract;

import com.ixvovel.mobile.main.agent.bean.AgentInfo;
import com.ixvovel.mobile.main.agent.bean.AgentRecentTasks;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface AgentContact {
    interface View extends BaseView {
        void setAgentInfo(AgentInfo agentInfos);
        void setAgentData(List<AgentRecentTasks> agentRecentTaskses);
        void setBrandCircleResponseListAll(List<BrandCircleResponseBean> brandCircleResponseBeen);
        void setBrandCircleResponseListFollow(List<BrandCircleResponseBean> brandCircleResponseBeen);
        void getUserInfo(PersonalBean personalBean);

        /**
         * Called with a tag for the list that came back empty; AgentPresenter passes an empty
         * string for tasks and the request column for brand circle lists.
         */
        void setNoData(String type);
    }
    interface Model extends BaseModel{
        Observable<ResponseBody> getAgentInfo(String account_id);

        Observable<ResponseBody> getAgentTask(String type,String start,String limit);
        Observable<ResponseBody> getBrandCircleList(BrandCircleRequestBean brandCircleRequestBean);
        Observable<ResponseBody> getUserInfo();
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getAgentInfo(String account_id);

        public abstract void getAgentTask(String type,String start,String limit);
        public abstract void getBrandCircleList(BrandCircleRequestBean brandCircleRequestBean);
        public  abstract void getUserInfo();

    }
}
