/*
 * Loads a member's team list and superior, and follows or unfollows a member, each through mModel
 * with an RxSubscriber whose results go to mView. The team list is parsed through a TypeToken as
 * List<MyTeamBean>. follow, cnacelFollow and mySuperior all call mView.follwOk when the server
 * succeeds without data. Every method drops errors silently.
 */
package com.ixvovel.mobile.main.login.Presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.MyTeamBean;
import com.ixvovel.mobile.main.login.contract.MyTeamContract;
import com.ixvovel.mobile.main.user.bean.MySuperior;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

public class MyTeamPresenter extends MyTeamContract.Presenter {
    @Override
    public void onMemberTeam(String account_id, String start, String limit) {
        // start and limit are passed through unchanged as strings; 902 is the only code that
        // reaches the view, through mView.nodata.
        mModel.getMemberTeam(account_id, start, limit)
                .subscribe(new RxSubscriber<List<MyTeamBean>>(mContext, false,new TypeToken<List<MyTeamBean>>(){}.getType(),false) {
                    @Override
                    protected void _onNext(List<MyTeamBean> myTeamBeans) {
                        mView.setMemberTeam(myTeamBeans);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        if(responseCode==902){
                            mView.nodata();
                        }
                    }
                });
    }

    @Override
    public void follow(String _id) {
        mModel.follow(_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false,ResponseBody.class,false) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // follow and cnacelFollow both end in follwOk, so the view cannot tell
                        // which one finished and has to track that itself.
                        mView.follwOk();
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
    public void cnacelFollow(String _id) {
        mModel.cnacelFollow(_id)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false,ResponseBody.class,false) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.follwOk();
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
    public void mySuperior(String _id) {
        mModel.mySuperior(_id)
                .subscribe(new RxSubscriber<MySuperior>(mContext, false,MySuperior.class,false) {

                    @Override
                    protected void _onNext(MySuperior mySuperior) {
                        mView.setMySuperior(mySuperior);
                    }

                    @Override
                    protected void _onNextNoData() {
                        // A superior lookup that succeeds without data calls the same follwOk used
                        // by follow and cnacelFollow, not a separate empty-state callback.
                        mView.follwOk();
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
