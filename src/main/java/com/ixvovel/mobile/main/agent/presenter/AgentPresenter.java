/*
 * Drives the agent screen by subscribing to AgentModel's four requests and routing each result to
 * the matching view method. Task and brand circle lists are typed through Gson TypeTokens. A 902
 * code turns into setNoData with a tag naming the empty list: an empty string for tasks, the
 * request column for brand circles. Brand circle results are further split by column into the all
 * list and the follow list.
 */
package com.ixvovel.mobile.main.agent.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.agent.bean.AgentBean;
import com.ixvovel.mobile.main.agent.bean.AgentInfo;
import com.ixvovel.mobile.main.agent.bean.AgentRecentTasks;
import com.ixvovel.mobile.main.agent.contract.AgentContact;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentPresenter extends AgentContact.Presenter {
    private List<AgentBean> mAgentBean = new ArrayList<>();
    @Override
    public void getAgentInfo(String account_id) {
        mModel.getAgentInfo(account_id).subscribe(new RxSubscriber<AgentInfo>(this.mContext,AgentInfo.class) {
            @Override
            protected void _onNext(AgentInfo agentInfos) {
              mView.setAgentInfo(agentInfos);
            }

            @Override
            protected void _onNextNoData() {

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
    public void getAgentTask(String type,String start,String limit) {
        // The token names ArrayList<AgentRecentTasks>, which still fits the List type the
        // subscriber declares.
        mModel.getAgentTask(type,start,limit).subscribe(new RxSubscriber<List<AgentRecentTasks>>(this.mContext,false, new TypeToken<ArrayList<AgentRecentTasks>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<AgentRecentTasks> agentBeen) {
                mView.setAgentData(agentBeen);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                // 902: the server has no data
                if(responseCode == 902){

                    // The empty tag lets the view tell this case apart from brand circle no-data,
                    // which passes the column name.
                    mView.setNoData("");
                }
            }
        });
    }

    @Override
    public void getBrandCircleList(BrandCircleRequestBean brandCircleRequestBean) {
        // Copied into a final local so that the anonymous subscriber below can read the column
        // when the response arrives.
        final BrandCircleRequestBean bean=brandCircleRequestBean;
        // Concatenation prints a null column as null, but the equals checks below would throw on
        // null, so the column must be set.
        LogUtil.showLog("msg---type:"+bean.getColnum());
        mModel.getBrandCircleList(brandCircleRequestBean).subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(this.mContext,false, new TypeToken<ArrayList<BrandCircleResponseBean>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandCircleResponseBean> brandCircleResponseBeen) {
                // Routing by column: likes fills the all list, follow fills the follow list, and
                // any other value, such as an empty string, makes no view call.
                if(bean.getColnum().equals("likes")){
                    mView.setBrandCircleResponseListAll(brandCircleResponseBeen);
                }else if(bean.getColnum().equals("follow")){
                    mView.setBrandCircleResponseListFollow(brandCircleResponseBeen);
                }
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                // 902: the server has no data
                if(responseCode == 902){

                    // The view gets the column back, so a follow request with no data calls
                    // setNoData("follow").
                    mView.setNoData(bean.getColnum());
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        // The parsed PersonalBean is handed to the view method getUserInfo, which takes it as an
        // argument.
        mModel.getUserInfo().subscribe(new RxSubscriber<PersonalBean>(mContext,false,PersonalBean.class) {
            @Override
            protected void _onNext(PersonalBean personalBean) {
                mView.getUserInfo(personalBean);
            }

            @Override
            protected void _onNextNoData() {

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
