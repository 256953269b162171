/*
 * Loads two contribution logs for an account, a paged daily list and a monthly list, and pushes
 * each to its own view setter. Both requests build their subscriber with a Gson TypeToken for List
 * of the entry type, so the lists arrive typed. Both ignore errors and empty results, so in those
 * cases the view keeps its current data.
 */
package com.ixvovel.mobile.main.login.Presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.login.bean.DaylogCotribution;
import com.ixvovel.mobile.main.login.bean.MonthlogContribution;
import com.ixvovel.mobile.main.login.contract.ContributionTabContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ContributionTabPresenter extends ContributionTabContract.Presenter {
    public void onDaylogContribution(String account_id, int start, int limit) {

        // start and limit pass through to the model unchanged, so paging state lives with the
        // caller; this presenter does not record which page was loaded.
        mModel.onDaylogContribution(account_id, start, limit)
                .subscribe(new RxSubscriber<List<DaylogCotribution>>(mContext, false, new TypeToken<List<DaylogCotribution>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<DaylogCotribution> mDaylogCotributions) {
                        mView.setDaylogContribution(mDaylogCotributions);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int errorCode) {

                    }
                });
    }
    public void onMonthlogContribution(String account_id) {
        // The monthly request takes no paging arguments, unlike the daily one, so one call returns
        // its list.
        mModel.onMonthlogContribution(account_id).subscribe(new RxSubscriber<List<MonthlogContribution>>(mContext,false,new TypeToken<List<MonthlogContribution>>(){}.getType(),false){

            @Override
            protected void _onNext(List<MonthlogContribution> monthlogContributions) {
                mView.setMonthlogContribution(monthlogContributions);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int errorCode) {

            }
        });
    }

}
