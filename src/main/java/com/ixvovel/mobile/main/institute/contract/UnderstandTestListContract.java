/*
 * Declares the assessment list feature: the model returns raw responses for a user's score list
 * filtered by type and for friend scores, and the presenter starts each request. The view gets
 * parsed lists, or an error or empty-state callback that both requests share.
 */
package com.ixvovel.mobile.main.institute.contract;

import com.ixvovel.mobile.main.institute.bean.FriendScore;
import com.ixvovel.mobile.main.institute.bean.ScoreBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Describe:认知测评
 */
public interface UnderstandTestListContract {
    interface  Model extends BaseModel{
        Observable<ResponseBody> understandTestList(String account_id,String type);

        Observable<ResponseBody> FriendshipList(String accountid);
    }
    interface  View{
        void setUnderstandTestList(List<ScoreBean> scoreBeen);

        void setFriendScoreList(List<FriendScore> friendscore);

        void setError();

        void noData();
    }
    abstract class  Presenter extends BasePresenter<UnderstandTestListContract.View,UnderstandTestListContract.Model>{
        public abstract void understandTestList(String account_id,String type);

        public abstract void FriendshipList(String accountid);
    }

}
