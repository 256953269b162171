/*
 * Declares the MVP contract for one list screen: the Model loads data from a UserBrokerRequestBean
 * as a raw ResponseBody observable, the Presenter exposes that single call, and the View gets the
 * parsed AgentInfoBean list, an error signal or a no-data signal.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.agent.bean.AgentInfoBean;
import com.ixvovel.mobile.main.user.bean.UserBrokerRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserKouBeiContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getUserKouBei(UserBrokerRequestBean request);
    }

    interface View {
        void setUserKouBei(List<AgentInfoBean> beanList);

        void setError();

        void setNoData();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUserKouBei(UserBrokerRequestBean request);
    }
}
