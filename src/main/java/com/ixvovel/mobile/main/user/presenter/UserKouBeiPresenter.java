/*
 * Requests a list of AgentInfoBean entries for the given UserBrokerRequestBean and hands it to the
 * view unchanged. Errors call setError, and a 902 code calls setNoData.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.agent.bean.AgentInfoBean;
import com.ixvovel.mobile.main.user.bean.UserBrokerRequestBean;
import com.ixvovel.mobile.main.user.contract.UserKouBeiContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserKouBeiPresenter extends UserKouBeiContract.Presenter {
    @Override
    public void getUserKouBei(UserBrokerRequestBean bean) {
        mModel.getUserKouBei(bean).subscribe(new RxSubscriber<List<AgentInfoBean>>(mContext, true, new TypeToken<List<AgentInfoBean>>(){}.getType(), false) {
            @Override
            protected void _onNext(List<AgentInfoBean> agentInfoBeans) {
                mView.setUserKouBei(agentInfoBeans);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {
                mView.setError();
            }

            // Codes other than 902 produce no view call, so the view keeps whatever it showed
            // before.
            @Override
            protected void _NoData(int code) {
                if(code == 902){
                    mView.setNoData();
                }
            }
        });
    }
}
