/*
 * Declares the assessment game flow: the model fetches questions for an account and submits an
 * answer for a given item, and the presenter hands the parsed question bean or the submission
 * result to the view.
 */
package com.ixvovel.mobile.main.institute.contract;

import com.ixvovel.mobile.main.institute.bean.UnderstandingGaemQBean;
import com.ixvovel.mobile.main.institute.bean.UnderstandingResult;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 认知测评的游戏
 */

public interface UnderstandingGameContract {
    interface  Model extends BaseModel{
        Observable<ResponseBody> understandTest(String account_id);

        Observable<ResponseBody> understandTestAnswer(String accountid,String understand_id,String result);
    }

    interface View{
        /**
         * Despite the get prefix, this is a callback that delivers the fetched questions to the
         * view.
         */
        void getUnderstandTestQ(UnderstandingGaemQBean understandingGaemQBean);
        void submitOK(UnderstandingResult responseBody);
    }

    abstract class Presenter extends BasePresenter<UnderstandingGameContract.View, UnderstandingGameContract.Model>{
        public abstract void understandTest(String account_id);

        public abstract void understandTestAnswer(String accountid,String understand_id,String result);
    }
}
