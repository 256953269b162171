/*
 * Loads two paged lists for the funds screen: fund-detail entries and withdrawal records. Both use
 * the same inferface_id, account_id, start and limit parameters. Each list arrives parsed through
 * a Gson TypeToken and goes straight to the view. A _NoData call with code 902 makes the view show
 * its empty state through setNoData.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.FunDetails;
import com.ixvovel.mobile.main.user.bean.WithdrawalsBean;
import com.ixvovel.mobile.main.user.contract.FundDetailsContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 资金明细和提现记录
 */
public class FundDetailsPresenter extends FundDetailsContract.Presenter {
    @Override
    public void FundDetails(String inferface_id, String account_id, String start, String limit) {
        // start and limit are passed as strings and are not changed here, so any paging arithmetic
        // belongs to the caller.
        mModel.FundDetails(inferface_id, account_id, start, limit)
                .subscribe(new RxSubscriber<List<FunDetails>>(mContext, false, new TypeToken<List<FunDetails>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<FunDetails> funDetailses) {
                        mView.setFunDetailsList(funDetailses);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {
                        // Both methods map 902 to the same setNoData, so this callback alone does
                        // not tell the view which list came back empty. Other codes are ignored.
                        if (code==902){
                            mView.setNoData();
                        }
                    }
                });
    }

    @Override
    public void Moeny(String inferface_id, String account_id, String start, String limit) {
        // The presenter method Moeny calls the model's Money; keep both spellings in mind when
        // searching.
        mModel.Money(inferface_id, account_id, start, limit)
                .subscribe(new RxSubscriber<List<WithdrawalsBean>>(mContext,false,new TypeToken<List<WithdrawalsBean>>(){}.getType(),false) {

                    @Override
                    protected void _onNext(List<WithdrawalsBean> withdrawalsBeen) {
                        mView.setWithdrawalsBean(withdrawalsBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int code) {
                        if (code==902){
                            mView.setNoData();
                        }
                    }
                });
    }
}
