/*
 * Runs the score-list and friend-score requests and routes their parsed lists to the view. Both
 * subscriptions parse through a Gson TypeToken and share one error callback and one empty-state
 * callback on the view, so the view cannot tell which request failed.
 */
package com.ixvovel.mobile.main.institute.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.institute.bean.FriendScore;
import com.ixvovel.mobile.main.institute.bean.ScoreBean;
import com.ixvovel.mobile.main.institute.contract.UnderstandTestListContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UnderstandTestListPresenter extends UnderstandTestListContract.Presenter {


    @Override
    public void understandTestList(String account_id, String type) {
        // The token names ArrayList while the subscriber is typed as List; the parsed ArrayList
        // fits the List parameter.
        mModel.understandTestList(account_id, type).subscribe(new RxSubscriber<List<ScoreBean>>(mContext, false, new TypeToken<ArrayList<ScoreBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<ScoreBean> scoreBean) {
                mView.setUnderstandTestList(scoreBean);
            }

            // This callback does nothing, so the view is not told about this outcome.
            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                mView.setError();
            }

            @Override
            protected void _NoData(int code) {
                // Code 902 shows the empty state; 903 and any other code leave the view unchanged.
                switch (code) {
                    case 902:
                        mView.noData();
                        break;
                    case 903:
                        break;
                }
            }
        });
    }

    @Override
    public void FriendshipList(String accountid) {
        // Mirrors the score request with the same parse flags and the same error and 902 handling,
        // but the result goes to setFriendScoreList.
        mModel.FriendshipList(accountid).subscribe(new RxSubscriber<List<FriendScore>>(mContext, false, new TypeToken<ArrayList<FriendScore>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<FriendScore> friendScores) {
                mView.setFriendScoreList(friendScores);
            }

            @Override
            protected void _onNextNoData() {


            }

            @Override
            protected void _onError(String message) {
                mView.setError();
            }

            @Override
            protected void _NoData(int code) {
                switch (code) {
                    case 902:
                        mView.noData();
                        break;
                    case 903:
                        break;
                }
            }
        });
    }
}
